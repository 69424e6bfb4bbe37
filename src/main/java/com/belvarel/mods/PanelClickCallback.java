/*
 * Callback run when a SettingsPanel's icon button is clicked.
 */
package com.belvarel.mods;

public interface PanelClickCallback {

	public void onClick();
	
}
