/*
 * Gets each move's previous and current touch points from DrawingPanel.
 */
package com.belvarel.mods;

public interface MoveListener {
    void onMove(int previousX, int previousY, int x, int y);
}
