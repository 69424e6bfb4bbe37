/*
 * Receives the text a user confirmed in an InputDialog.
 */
package com.belvarel.mods;

public interface InputCallback {

	public void onInput(String text);

}
