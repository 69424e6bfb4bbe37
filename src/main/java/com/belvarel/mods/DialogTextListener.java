/*
 * Copies each input change into the dialog's text field, so confirm reports the latest value.
 */
package com.belvarel.mods;

class DialogTextListener implements TextInputCallback {

	final InputDialog dialog;

	DialogTextListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onInput(String text) {
		dialog.text = text;
	}

}
