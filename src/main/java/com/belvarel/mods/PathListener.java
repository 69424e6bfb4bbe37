/*
 * A single callback that is handed a path string.
 */
package com.belvarel.mods;

/** Receives a page's launch path, or a path picked by the user. */
public interface PathListener
{
	void onPathSelected(String path);
}
