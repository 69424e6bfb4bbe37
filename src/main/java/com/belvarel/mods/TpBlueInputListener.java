/*
 * Text-change listener for the blue input field. It parses the field and stores a valid value in
 * the activity's blue component. It then moves the slider to match, rebuilds editedColor from all
 * four components and repaints the preview panel. The alpha, red, green, blue and editedColor
 * values on the activity are shared with the slider listeners and the other input listeners.
 */
package com.belvarel.mods;

class TpBlueInputListener implements TextChangeListener
{
	final Bianjq_tpActivity activity;
	final InputField value2;
	final SeekBarWrapper slider2;
	final CardContainer panel;

	TpBlueInputListener(Bianjq_tpActivity bianjq_tpActivity, InputField inputField, SeekBarWrapper seekBarWrapper, CardContainer cardContainer)
	{
		this.activity = bianjq_tpActivity;
		this.value2 = inputField;
		this.slider2 = seekBarWrapper;
		this.panel = cardContainer;
	}
	
	//TextChange事件接口，传回输入框修改的文本
	@Override
	public void onTextChanged(String values)
	{
		try
		{
			// Reads the field, not the callback argument. Empty text changes nothing, a negative value or 256 or more
			// is ignored without a message, and text that fails to parse shows the toast. This
			// field drives blue.
			if (!this.value2.getText().isEmpty())
			{
				// For "300" the range check fails, so blue, the slider, editedColor and the
				// preview all keep their old values.
				if (IntParser.parseInt(this.value2.getText()) >= 0 && IntParser.parseInt(this.value2.getText()) < 256)
				{
					this.activity.blue = IntParser.parseInt(this.value2.getText());
					// blue is stored before the slider moves, so anything that reads the activity
					// afterwards sees the new value.
					this.slider2.setProgress(activity.blue);
					
					//根据ARGB分量获取Color
					this.activity.editedColor = ColorUtils.argb(this.activity.alpha, this.activity.red, this.activity.green, this.activity.blue);
					
					//实时更新颜色预览
					this.panel.setBackgroundColor(activity.editedColor);
				}
			}
		} catch (Exception e)
		{
			// Any exception in the block ends up here, including one from setProgress or
			// setBackgroundColor, not only parse errors.
			this.activity.toast.show(this.activity, "错误，请检查输入内容！");
		}
	}
}
