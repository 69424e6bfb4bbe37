/*
 * Receives the text of the popup menu item chosen in a SettingsPanel.
 */
package com.belvarel.mods;

public interface PanelInputCallback {

	public void onInput(String text);

}
