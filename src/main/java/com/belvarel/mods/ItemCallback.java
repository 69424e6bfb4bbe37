/*
 * One-method callback invoked with the int which of the selected item.
 */
package com.belvarel.mods;

public interface ItemCallback
{
	void onItemSelected(int which);
}
