/*
 * Button listener that runs the owning EditTextDialog's cancel callback, if one is set, ignoring
 * which dialog and button fired it.
 */
package com.belvarel.mods;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
{

	final EditTextDialog owner;

	DialogCancelListener(EditTextDialog inputDialog)
	{
		owner = inputDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (owner.cancelCallback != null)
			owner.cancelCallback.onCancel();
	}

}
