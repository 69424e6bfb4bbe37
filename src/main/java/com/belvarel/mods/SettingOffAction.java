/*
 * A callback with one no-argument method, onDisabled.
 */
package com.belvarel.mods;

public interface SettingOffAction
{
	void onDisabled();
}
