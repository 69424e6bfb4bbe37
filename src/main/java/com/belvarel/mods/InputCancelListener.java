/*
 * Cancel button listener that clears the shared EditTextDialog result and posts a message to its
 * static handler.
 */
package com.belvarel.mods;

import android.content.DialogInterface;

final class InputCancelListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		EditTextDialog.result = "";
		EditTextDialog.handler.sendMessage(EditTextDialog.handler.obtainMessage());
	}
}
