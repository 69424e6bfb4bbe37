/*
 * Moves the editor to the line number typed in the 转到行 input.
 */
package com.belvarel.mods;

class WbGotoLineAction implements ClickAction
{
	final Bianjq_wbActivity activity;

	WbGotoLineAction(Bianjq_wbActivity bianjq_wbActivity)
	{
		this.activity = bianjq_wbActivity;
	}


	@Override
	public void onClick()
	{
		// Any exception from reading, parsing or moving is caught and ignored.
		try
		{
			this.activity.editor.goToLine(IntParser.parseInt(activity.getInputText("转到行")));
		} catch (Exception e)
		{}
	}
}
