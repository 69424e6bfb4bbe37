/*
 * Receives the integer codes GestureDispatcher computes from taps, flings and scrolls.
 */
package com.belvarel.mods;

public interface GestureListener {
    void onGesture(int gesture);
}
