/*
 * A no-argument callback; BaseDrawView runs one on a long click.
 */
package com.belvarel.mods;

public interface ActionCallback
{
	void onAction();
}
