/*
 * A callback whose single method takes the new state as an int.
 */
package com.belvarel.mods;

/**
 * Receives every AbsListView scroll state change, after scrolling is updated.
 */
public interface ListScrollStateListener {
    void onScrollStateChanged(int state);
}
