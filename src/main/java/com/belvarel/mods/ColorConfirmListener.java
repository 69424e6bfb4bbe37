/*
 * ButtonWrapper calls this on touch release with result 0 and the button's id.
 */
package com.belvarel.mods;

public interface ColorConfirmListener
{
	void onConfirm(int result, int id);
}
