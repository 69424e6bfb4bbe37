/*
 * Relays the chosen popup menu item's text to the panel's input listener, if one is set.
 */
package com.belvarel.mods;

class PanelInputForwarder implements MenuItemCallback {

	final SettingsPanel panel;

	PanelInputForwarder(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelected(String text) {
		if(panel.inputListener != null) {
			panel.inputListener.onInput(text);
		}
	}

}
