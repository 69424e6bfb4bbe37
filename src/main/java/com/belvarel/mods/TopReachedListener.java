/*
 * Called by ListScrollForwarder when row 0's top meets the list's top padding.
 */
package com.belvarel.mods;

public interface TopReachedListener {
    void onTopReached();
}
