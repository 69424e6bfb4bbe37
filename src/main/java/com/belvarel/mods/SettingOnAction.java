/*
 * A callback with one no-argument method, onAction.
 */
package com.belvarel.mods;

public interface SettingOnAction
{
	void onAction();
}
