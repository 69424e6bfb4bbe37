/*
 * Receives the previous and current touch points of each move.
 */
package com.belvarel.mods;

public interface OnGridDragListener {
	
	public void onDrag(int startX, int startY, int stopX, int stopY);
	
}
