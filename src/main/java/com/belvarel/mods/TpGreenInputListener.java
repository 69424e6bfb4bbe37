/*
 * Text-change listener for the green input field. A valid entry updates the activity's green
 * component, moves the slider to match, rebuilds editedColor with the stored alpha, red and blue,
 * and repaints the preview panel. The colour state on the activity is shared with the red and blue
 * listeners.
 */
package com.belvarel.mods;

//文本框控件输入时的监听接口
class TpGreenInputListener implements TextChangeListener
{
	final Bianjq_tpActivity activity;
	final InputField value3;
	final SeekBarWrapper slider3;
	final CardContainer panel;

	TpGreenInputListener(Bianjq_tpActivity bianjq_tpActivity, InputField inputField, SeekBarWrapper seekBarWrapper, CardContainer cardContainer)
	{
		this.activity = bianjq_tpActivity;
		this.value3 = inputField;
		this.slider3 = seekBarWrapper;
		this.panel = cardContainer;
	}
	
	
	@Override
	public void onTextChanged(String value)
	{
		// Reads the field, not the argument. Empty text changes nothing, a negative value or 256 or more is ignored
		// without notice, and unparsable text shows the toast. This field drives green.
		try
		{
			//判断输入框中是不是空的
			if (!this.value3.getText().isEmpty())
			{
				//判断数值必须小于256
				if (IntParser.parseInt(this.value3.getText()) >= 0 && IntParser.parseInt(this.value3.getText()) < 256)
				{
					// For "255" green becomes 255; for "256" the check above fails and nothing
					// changes.
					this.activity.green = IntParser.parseInt(this.value3.getText());
					this.slider3.setProgress(this.activity.green);
					
					//根据ARGB分量获取Color
					this.activity.editedColor = ColorUtils.argb(this.activity.alpha, this.activity.red, this.activity.green, this.activity.blue);
					
					// The preview panel is repainted only after editedColor is rebuilt, so it
					// always shows the combined colour.
					this.panel.setBackgroundColor(this.activity.editedColor);
				}
			}
		} catch (Exception e)
		{
			// Any exception in the block lands here, not only a parse failure.
			this.activity.toast.show(this.activity, "错误，请检查输入内容！");
		}
	}
}
