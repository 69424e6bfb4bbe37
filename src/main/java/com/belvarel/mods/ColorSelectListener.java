/*
 * ButtonWrapper calls this on touch down with result 0 and the button's id.
 */
package com.belvarel.mods;

public interface ColorSelectListener
{
	void onSelect(int result, int id);
}
