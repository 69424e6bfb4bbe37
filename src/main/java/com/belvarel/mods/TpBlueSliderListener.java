/*
 * Progress callback for the blue slider. Each change stores the slider's own progress as blue and
 * ignores the argument. It then rebuilds editedColor with the other three stored components and
 * paints the result on the preview panel.
 */
package com.belvarel.mods;

class TpBlueSliderListener implements ProgressCallback
{
	final Bianjq_tpActivity activity;
	final SeekBarWrapper slider4;
	final CardContainer panel;

	TpBlueSliderListener(Bianjq_tpActivity bianjq_tpActivity, SeekBarWrapper seekBarWrapper, CardContainer cardContainer)
	{
		this.activity = bianjq_tpActivity;
		this.slider4 = seekBarWrapper;
		this.panel = cardContainer;
	}

	
	//ProgressCallback接口，监听进度变化
	@Override
	public void onProgress(int value)
	{
		// This slider drives blue, the same component the size input field writes, so both feed
		// one value.
		this.activity.blue = slider4.getProgress();
		
		this.activity.editedColor = ColorUtils.argb(this.activity.alpha, this.activity.red, this.activity.green, this.activity.blue);
		
		//实时更新颜色预览
		this.panel.setBackgroundColor(activity.editedColor);
	}
}
