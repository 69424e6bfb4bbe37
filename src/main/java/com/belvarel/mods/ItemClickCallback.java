/*
 * Receives the clicked row's position, passed on by ItemClickForwarder.
 */
package com.belvarel.mods;

public interface ItemClickCallback {
	void onItemClick(int index);
}
