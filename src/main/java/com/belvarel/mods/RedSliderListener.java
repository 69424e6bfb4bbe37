/*
 * On each slider change, writes the slider's progress into the activity's red channel, rebuilds cl
 * from alpha, r, g and b, and paints the preview card with it.
 */
package com.belvarel.mods;

/**
 * A slider of the skin editor's colour dialog: its progress becomes the red channel and the
 * preview card shows the colour. GreenSliderListener and BlueSliderListener do the same for their
 * channel.
 */
class RedSliderListener implements ProgressCallback
{
	final Bianjq_pfActivity activity;
	final SeekBarWrapper slider;
	final CardContainer preview;

	RedSliderListener(Bianjq_pfActivity activity, SeekBarWrapper slider, CardContainer preview)
	{
		this.activity = activity;
		this.slider = slider;
		this.preview = preview;
	}

	@Override
	public void onProgress(int value)
	{
		// Reads the slider rather than using value; both are the same progress when SeekBarWrapper
		// makes the call.
		setChannel(slider.getProgress());
		activity.cl = ColorUtils.argb(activity.alpha, activity.r, activity.g, activity.b);
		preview.setColor(activity.cl);
	}

	void setChannel(int value)
	{
		activity.r = value;
	}
}
