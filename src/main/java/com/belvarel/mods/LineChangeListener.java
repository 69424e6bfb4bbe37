/*
 * A callback that is handed one int line number.
 */
package com.belvarel.mods;

public interface LineChangeListener {
	void onLineChanged(int line);
}
