/*
 * Lets an implementer write only onValueChanged, because setValue forwards to it.
 */
package com.belvarel.mods;

/**
 * An IntSetter whose implementers name the method onValueChanged.
 */
public interface ValueChangeListener extends IntSetter
{
	void onValueChanged(int value);

	@Override
	default void setValue(int value)
	{
		onValueChanged(value);
	}
}
