/*
 * Invoked by DialogCancelListener when the dialog's cancel button is clicked.
 */
package com.belvarel.mods;

//取消回调
public interface CancelCallback
{
	void onCancel();
}
