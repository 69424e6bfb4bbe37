/*
 * Progress callback for the green slider. Each change stores the slider's own progress as green
 * and ignores the argument. It then rebuilds editedColor with the other three stored components
 * and paints the result on the preview panel.
 */
package com.belvarel.mods;

class TpGreenSliderListener implements ProgressCallback
{
	final Bianjq_tpActivity activity;
	final SeekBarWrapper slider3;
	final CardContainer panel;

	TpGreenSliderListener(Bianjq_tpActivity bianjq_tpActivity, SeekBarWrapper seekBarWrapper, CardContainer cardContainer)
	{
		this.activity = bianjq_tpActivity;
		this.slider3 = seekBarWrapper;
		this.panel = cardContainer;
	}

	//ProgressCallback接口方法，进度更改时
	@Override
	public void onProgress(int value)
	{
		// This slider drives green. The colour is rebuilt from all four stored components, with
		// alpha from alpha.
		this.activity.green = slider3.getProgress();
		
		this.activity.editedColor = ColorUtils.argb(this.activity.alpha, this.activity.red, this.activity.green, this.activity.blue);
		
		//滑动事件监听，当滑动条发生变化时，实时更新渲染预览颜色
		this.panel.setBackgroundColor(activity.editedColor);
	}
}
