/*
 * Called by ListScrollForwarder when the last row's bottom meets the list's bottom padding during
 * a scroll.
 */
package com.belvarel.mods;

public interface BottomReachedListener {
    void onBottomReached();
}
