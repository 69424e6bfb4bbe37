/*
 * Callback with no arguments that DrawingPanel invokes when its view is clicked.
 */
package com.belvarel.mods;

public interface ClickListener {
    void onClick();
}
