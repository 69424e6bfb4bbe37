/*
 * A DropdownField subclass that only forwards its context.
 */
package com.belvarel.mods;

import android.content.Context;

public class OptionPicker extends DropdownField
{
	public OptionPicker(Context context)
	{
		super(context);
	}
}
