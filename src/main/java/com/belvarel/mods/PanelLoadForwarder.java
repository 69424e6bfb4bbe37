/*
 * Opens the panel's popup menu when the menu button is clicked.
 */
package com.belvarel.mods;

class PanelLoadForwarder implements ClickAction {

	final SettingsPanel panel;

	PanelLoadForwarder(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.loader.show();
	}

}
