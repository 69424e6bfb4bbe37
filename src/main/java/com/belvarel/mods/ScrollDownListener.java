/*
 * Called by ListScrollForwarder when the first visible position grows during a scroll.
 */
package com.belvarel.mods;

public interface ScrollDownListener {
    void onScrollDown();
}
