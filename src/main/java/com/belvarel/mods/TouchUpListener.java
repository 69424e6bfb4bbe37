/*
 * DrawingPanel calls this with the point where a touch ends.
 */
package com.belvarel.mods;

public interface TouchUpListener {
    void onTouchUp(int x, int y);
}
