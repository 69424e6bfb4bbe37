/*
 * Confirm button listener bound to one EditText. It stores the field's current text in the static
 * EditTextDialog.result, then posts an empty message to EditTextDialog.handler.
 */
package com.belvarel.mods;

import android.content.DialogInterface;
import android.widget.EditText;

//输入确认监听器，传递输入框的内容
final class InputConfirmListener implements DialogInterface.OnClickListener
{
	final EditText editText;
	
	InputConfirmListener(EditText text)
	{
		editText = text;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		EditTextDialog.result = editText.getText().toString();
		EditTextDialog.handler.sendMessage(EditTextDialog.handler.obtainMessage());
	}
}
