/*
 * Only setChannel differs from RedSliderListener, storing the value in activity.g.
 */
package com.belvarel.mods;

/** RedSliderListener for the green channel. */
class GreenSliderListener extends RedSliderListener
{
	GreenSliderListener(Bianjq_pfActivity activity, SeekBarWrapper slider, CardContainer preview)
	{
		super(activity, slider, preview);
	}

	@Override
	void setChannel(int value)
	{
		activity.g = value;
	}
}
