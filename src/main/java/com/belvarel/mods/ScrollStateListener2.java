package com.belvarel.mods;

/**
 * Receives every AbsListView scroll state change, after scrolling is updated.
 */
public interface ScrollStateListener2 {
    void onScrollStateChanged(int state);
}
