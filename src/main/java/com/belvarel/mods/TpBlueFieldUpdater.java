/*
 * A stop-tracking callback that links one slider to one input field: when a drag ends, the field
 * gets the slider's progress as text. Only the field changes here; the colour itself is rebuilt by
 * the matching slider listener.
 */
package com.belvarel.mods;

/**
 * Copies the slider's progress into the input field as decimal text, e.g. 128 becomes "128".
 */
class TpBlueFieldUpdater implements StopTrackingCallback
{
	final Bianjq_tpActivity activity;
	final InputField value4;
	final SeekBarWrapper slider4;

	TpBlueFieldUpdater(Bianjq_tpActivity bianjq_tpActivity, InputField inputField, SeekBarWrapper seekBarWrapper)
	{
		this.activity = bianjq_tpActivity;
		this.value4 = inputField;
		this.slider4 = seekBarWrapper;
	}


	//stopTracking回调接口，关闭追踪时的监听
	@Override
	public void onAction()
	{
		//将滑动条的进度同步到输入框
		this.value4.setText(IntParser.format(Integer.valueOf(slider4.getProgress())));
	}
}
