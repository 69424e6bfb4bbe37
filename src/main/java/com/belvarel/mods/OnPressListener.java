/*
 * Receives the grid view coordinates where a touch went down.
 */
package com.belvarel.mods;

public interface OnPressListener {
	
	public void onPress(int x, int y);
	
}
