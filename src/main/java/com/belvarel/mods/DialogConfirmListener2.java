package com.belvarel.mods;

import android.content.DialogInterface;

class DialogConfirmListener2 implements DialogInterface.OnClickListener
{

	final InputDialog2 owner;

	DialogConfirmListener2(InputDialog2 inputDialog)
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
