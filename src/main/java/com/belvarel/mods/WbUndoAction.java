/*
 * A click calls undo on the editor of the owning text-editing activity.
 */
package com.belvarel.mods;

class WbUndoAction implements ClickAction
{
	final Bianjq_wbActivity activity;

	WbUndoAction(Bianjq_wbActivity bianjq_wbActivity)
	{
		this.activity = bianjq_wbActivity;
	}


	@Override
	public void onClick()
	{
		this.activity.editor.undo();
	}
}
