/*
 * A click saves the editor's file, then shows a toast confirming the save.
 */
package com.belvarel.mods;

class WbSaveAction implements ClickAction
{
	final Bianjq_wbActivity activity;

	WbSaveAction(Bianjq_wbActivity bianjq_wbActivity)
	{
		this.activity = bianjq_wbActivity;
	}


	@Override
	public void onClick()
	{
		this.activity.editor.save();
		this.activity.toast.show(activity, "保存成功！");
	}
}
