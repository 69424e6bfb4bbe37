/*
 * Reuses RedSliderListener's slider handling, but stores each slider value in the activity's b
 * field.
 */
package com.belvarel.mods;

/** RedSliderListener for the blue channel. */
class BlueSliderListener extends RedSliderListener
{
	BlueSliderListener(Bianjq_pfActivity activity, SeekBarWrapper slider, CardContainer preview)
	{
		super(activity, slider, preview);
	}

	@Override
	void setChannel(int value)
	{
		activity.b = value;
	}
}
