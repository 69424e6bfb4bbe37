/*
 * A callback that is told whether a selection is active, and its start and end.
 */
package com.belvarel.mods;

public interface SelectionListener {
	void onSelectionChanged(boolean selecting, int start, int end);
}
