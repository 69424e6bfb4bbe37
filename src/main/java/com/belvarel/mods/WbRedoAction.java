/*
 * A click calls redo on the editor of the owning text-editing activity.
 */
package com.belvarel.mods;

class WbRedoAction implements ClickAction
{
	final Bianjq_wbActivity activity;

	WbRedoAction(Bianjq_wbActivity bianjq_wbActivity)
	{
		this.activity = bianjq_wbActivity;
	}


	@Override
	public void onClick()
	{
		this.activity.editor.redo();
	}
}
