/*
 * No-argument action callback with the same shape as StopTrackingCallback; implementers carry
 * their own state.
 */
package com.belvarel.mods;

public interface StartTrackingCallback
{
	void onAction();
}
