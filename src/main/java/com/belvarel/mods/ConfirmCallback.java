/*
 * Single-method callback signalling that a confirm action happened.
 */
package com.belvarel.mods;

//确定回调
public interface ConfirmCallback
{
	void onConfirm();
}
