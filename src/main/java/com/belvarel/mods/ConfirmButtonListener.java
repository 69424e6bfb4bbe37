/*
 * Positive-button handler for an EditTextDialog; it reads the owner's confirmCallback at click
 * time, so a callback set after the button still fires.
 */
package com.belvarel.mods;

import android.content.DialogInterface;

class ConfirmButtonListener implements DialogInterface.OnClickListener
{

	final EditTextDialog owner;

	ConfirmButtonListener(EditTextDialog inputDialog)
	{
		owner = inputDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// With no callback set, the click only closes the dialog.
		if (owner.confirmCallback != null)
			owner.confirmCallback.onConfirm();
	}

}
