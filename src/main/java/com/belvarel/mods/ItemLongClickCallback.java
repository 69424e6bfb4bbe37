/*
 * Receives the long-pressed row's position, passed on by ItemLongClickForwarder.
 */
package com.belvarel.mods;

public interface ItemLongClickCallback {
	void onItemLongClick(int index);
}
