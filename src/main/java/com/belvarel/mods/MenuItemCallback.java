/*
 * A callback that is handed the text of the picked item.
 */
package com.belvarel.mods;

public interface MenuItemCallback
{
	void onSelected(String text);
}
