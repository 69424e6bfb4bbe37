/*
 * Turns gestures detected on a GridPanel into integer codes for the panel's gesture listener, if
 * one is set: 0 single tap, 1 double tap, 2 to 5 flings, 6 to 9 scrolls. Each handler returns true
 * to claim the event.
 */
package com.belvarel.mods;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GridGestureListener extends GestureDetector.SimpleOnGestureListener {

	final GridPanel owner;
	
	GridGestureListener(GridPanel view) {
		super();
		
		owner = view;
	}
	
	@Override
	public boolean onFling(MotionEvent start, MotionEvent stop, float sx, float sy) {
		int dx = (int)(start.getRawX() - stop.getRawX());
		int dy = (int)(start.getRawY() - stop.getRawY());

		int touch;
		// The larger axis wins and ties go vertical; a fling from x 300 to x 100 with little
		// vertical travel gives dx 200 and code 4.
		if(Math.abs(dx) > Math.abs(dy)) {
			if(dx > 0) {
				touch = 4;
			} else {
				touch = 5;
			}
		} else {
			if(dy > 0) {
				touch = 2;
			} else {
				touch = 3;
			}
		}

		if(owner.gestureListener != null) {
			owner.gestureListener.onGesture(touch);
		}
		return true;
	}
	
	@Override
	public boolean onScroll(MotionEvent start, MotionEvent stop, float sx, float sy) {
		int touch;
		// Scroll distances are previous minus current position, so a positive sx means the finger
		// moved left.
		if(Math.abs(sx) > Math.abs(sy)) {
			if(sx > 0) {
				touch = 8;
			} else {
				touch = 9;
			}
		} else {
			if(sy > 0) {
				touch = 6;
			} else {
				touch = 7;
			}
		}
		if(owner.gestureListener != null) {
			owner.gestureListener.onGesture(touch);
		}
		return true;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		if(owner.gestureListener != null) {
			owner.gestureListener.onGesture(0);
		}
		
		return true;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		if(owner.gestureListener != null) {
			owner.gestureListener.onGesture(1);
		}
		return true;
	}

}
