/*
 * setChannel writes the given value to the Bianjq_pfActivity's g field; all other handling is
 * inherited from ColorInputListener.
 */
package com.belvarel.mods;

/** ColorInputListener for the green channel. */
class GreenInputListener extends ColorInputListener
{
	GreenInputListener(Bianjq_pfActivity activity, InputField inputField, SeekBarWrapper colorPicker, CardContainer previewPanel)
	{
		super(activity, inputField, colorPicker, previewPanel);
	}

	@Override
	void setChannel(int value)
	{
		activity.g = value;
	}
}
