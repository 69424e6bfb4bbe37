/*
 * DrawingPanel calls this with the point where a touch starts.
 */
package com.belvarel.mods;

public interface TouchDownListener {
    void onTouchDown(int x, int y);
}
