/*
 * Progress callback for the red slider. Each change stores the slider's progress as red, rebuilds
 * editedColor with the stored alpha, green and blue, and paints the result on the preview panel.
 */
package com.belvarel.mods;

class TpRedSliderListener implements ProgressCallback
{
	final Bianjq_tpActivity activity;
	final SeekBarWrapper slider2;
	final CardContainer panel;

	TpRedSliderListener(Bianjq_tpActivity bianjq_tpActivity, SeekBarWrapper seekBarWrapper, CardContainer cardContainer)
	{
		this.activity = bianjq_tpActivity;
		this.slider2 = seekBarWrapper;
		this.panel = cardContainer;
	}

	
	@Override
	public void onProgress(int value)
	{
		// Reads the slider rather than the argument. This slider drives red, and alpha always
		// comes from alpha.
		this.activity.red = slider2.getProgress();
		
		this.activity.editedColor = ColorUtils.argb(this.activity.alpha, this.activity.red, this.activity.green, this.activity.blue);
		
		//滑动事件监听，当滑动条发生变化时，实时更新渲染预览颜色
		this.panel.setBackgroundColor(activity.editedColor);
	}
}
