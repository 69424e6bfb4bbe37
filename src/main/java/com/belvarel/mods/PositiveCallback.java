/*
 * A callback with one no-argument method, onAction.
 */
package com.belvarel.mods;

public interface PositiveCallback
{
	void onAction();
}
