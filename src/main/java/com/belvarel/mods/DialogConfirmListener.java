/*
 * On confirm, passes the dialog's latest text to its callback; the callback is read at confirm
 * time and skipped when null.
 */
package com.belvarel.mods;

class DialogConfirmListener implements ConfirmCallback {

	final InputDialog dialog;

	DialogConfirmListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		if(dialog.callback != null) {
			dialog.callback.onInput(dialog.text);
		}
	}

}
