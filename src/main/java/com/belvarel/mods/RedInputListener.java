/*
 * A ColorInputListener whose channel setter writes the value into the activity's r field.
 */
package com.belvarel.mods;

/** ColorInputListener for the red channel. */
class RedInputListener extends ColorInputListener
{
	RedInputListener(Bianjq_pfActivity activity, InputField inputField, SeekBarWrapper colorPicker, CardContainer previewPanel)
	{
		super(activity, inputField, colorPicker, previewPanel);
	}

	@Override
	void setChannel(int value)
	{
		activity.r = value;
	}
}
