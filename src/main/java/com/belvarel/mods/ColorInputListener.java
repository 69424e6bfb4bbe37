package com.belvarel.mods;

/**
 * Applies the typed text as the blue channel of the activity's color; RedInputListener and
 * GreenInputListener do the same for their channel.
 */
class ColorInputListener implements TextChangeListener
{

	final Bianjq_pfActivity activity;
	final InputField inputField;
	final SeekBarWrapper colorPicker;
	final CardContainer previewPanel;

	ColorInputListener(Bianjq_pfActivity activity, InputField inputField, SeekBarWrapper colorPicker, CardContainer previewPanel)
	{
		
		this.activity = activity;
		this.inputField = inputField;
		this.colorPicker = colorPicker;
		this.previewPanel = previewPanel;
	}

	@Override
	public void onTextChanged(String text)
	{
		try
		{
		// Empty text, negative values and values of 256 or more are ignored silently.
		if( inputField.getText().isEmpty() || IntParser.parseInt(inputField.getText()) < 0 || IntParser.parseInt(inputField.getText()) >= 256) return;

		setChannel(IntParser.parseInt(inputField.getText()));
		colorPicker.setValue(IntParser.parseInt(inputField.getText()));

		// Rebuilds the color from all four channels held on the activity.
		activity.cl = ColorUtils.argb(activity.alpha, activity.r, activity.g, activity.b);
		previewPanel.setColor(activity.cl);
		}catch(Exception e)
		{
			// A parse failure shows a toast instead of propagating.
			activity.card.show(activity, "错误，请检查输入内容！");
		}
	}

	void setChannel(int value)
	{
		activity.b = value;
	}
}
