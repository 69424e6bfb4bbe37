/*
 * Callback through which CanvasItem passes each raw touch event, already converted to board
 * coordinates.
 */
package com.belvarel.mods;

public interface CanvasTouchListener {
	/**
	 * Gets every touch event of a CanvasItem: MotionEvent's action, the pointer count and the
	 * position in the board's coordinates.
	 */
	void onCanvasTouch(int action, int pointerCount, int x, int y);
}
