/*
 * Text-change listener for the red input field. A valid entry updates the activity's red
 * component, moves the slider to match, rebuilds editedColor with the stored alpha, green and
 * blue, and repaints the preview panel. The colour state on the activity is shared with the green
 * and blue listeners.
 */
package com.belvarel.mods;

class TpRedInputListener implements TextChangeListener
{
	final Bianjq_tpActivity activity;
	final InputField value1;
	final SeekBarWrapper slider1;
	final CardContainer panel;

	TpRedInputListener(Bianjq_tpActivity bianjq_tpActivity, InputField inputField, SeekBarWrapper seekBarWrapper, CardContainer cardContainer)
	{
		this.activity = bianjq_tpActivity;
		this.value1 = inputField;
		this.slider1 = seekBarWrapper;
		this.panel = cardContainer;
	}
	
	
	@Override
	public void onTextChanged(String values)
	{
		// Reads the field, not the argument. Empty text changes nothing, a negative value or 256 or more is ignored
		// without notice, and unparsable text shows the toast. This field drives red.
		try
		{
			//首先判断输入的内容不为空
			if (!this.value1.getText().isEmpty())
			{
				//判断输入的数值必须小于256
				if (IntParser.parseInt(this.value1.getText()) >= 0 && IntParser.parseInt(this.value1.getText()) < 256)
				{
					//设置进度条的值为对应值
					this.activity.red = IntParser.parseInt(this.value1.getText());
					// red is stored first, so the rebuild below uses the new value; "0" is
					// accepted and gives red 0.
					this.slider1.setProgress(activity.red);
					
					//根据ARGB分量获取Color
					this.activity.editedColor = ColorUtils.argb(this.activity.alpha, this.activity.red, this.activity.green, this.activity.blue);
					
					//实时颜色预览
					this.panel.setBackgroundColor(activity.editedColor);
				}
			}
			//错误判断
		} catch (Exception e)
		{
			// Any exception in the block lands here, not only a parse failure.
			this.activity.toast.show(this.activity, "错误，请检查输入内容！");
		}

	}
}
