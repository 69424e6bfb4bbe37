/*
 * Callback with no arguments that the wrappers' click setters take.
 */
package com.belvarel.mods;

public interface ClickAction
{
	void onClick();
}
