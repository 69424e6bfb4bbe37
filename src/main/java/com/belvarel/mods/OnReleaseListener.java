/*
 * Receives the grid view coordinates where a touch was lifted.
 */
package com.belvarel.mods;

public interface OnReleaseListener {
	
	public void onRelease(int x, int y);
	
}
