/*
 * No-argument callback; the Tp field-updater classes implement it to copy slider progress into
 * their input fields.
 */
package com.belvarel.mods;

public interface StopTrackingCallback
{
	void onAction();
}
