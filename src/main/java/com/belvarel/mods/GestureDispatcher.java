/*
 * Turns GestureDetector callbacks into integer codes and passes each code to the owning panel's
 * gestureListener, if one is set. Each handler returns true.
 */
package com.belvarel.mods;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureDispatcher extends GestureDetector.SimpleOnGestureListener {
    final DrawingPanel owner;

    GestureDispatcher(DrawingPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int gesture = 1;

        // Differences are start minus end, so a fling from x 300 to x 100 gives diffX 200 and code
        // 4. The larger axis wins, and ties go to the vertical codes 2 or 3.
        int diffX = (int) (e1.getRawX() - e2.getRawX());
        int diffY = (int) (e1.getRawY() - e2.getRawY());

        if (Math.abs(diffX) > Math.abs(diffY)) {
            gesture = diffX > 0 ? 4 : 5;
        } else {
            gesture = diffY > 0 ? 2 : 3;
        }

        if (owner.gestureListener != null) {
            owner.gestureListener.onGesture(gesture);
        }

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int gesture = 1;

        // GestureDetector gives distance as the last position minus the new one, so a finger
        // moving left yields a positive distanceX and code 8. Scrolls report once per step, not
        // once per swipe.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            gesture = distanceX > 0 ? 8 : 9;
        } else {
            gesture = distanceY > 0 ? 6 : 7;
        }

        if (owner.gestureListener != null) {
            owner.gestureListener.onGesture(gesture);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int gesture = 0;

        if (owner.gestureListener != null) {
            owner.gestureListener.onGesture(gesture);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A double tap reports the same code 1 that onFling and onScroll start from before
        // choosing a direction.
        int gesture = 1;

        if (owner.gestureListener != null) {
            owner.gestureListener.onGesture(gesture);
        }

        return true;
    }
}
