/*
 * Relays icon-button clicks to the panel's click listener, which is read at click time and skipped
 * when null.
 */
package com.belvarel.mods;

class PanelClickForwarder implements ClickAction {

	final SettingsPanel panel;

	PanelClickForwarder(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		if(panel.clickListener != null) {
			panel.clickListener.onClick();
		}
	}

}
