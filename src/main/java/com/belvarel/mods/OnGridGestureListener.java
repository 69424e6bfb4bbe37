/*
 * Receives gesture codes: 0 tap, 1 double tap, 2-5 fling, 6-9 scroll.
 */
package com.belvarel.mods;

public interface OnGridGestureListener {
	
	public void onGesture(int action);
	
}
