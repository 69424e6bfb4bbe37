/*
 * A LinearContainer subclass that only forwards its context.
 */
package com.belvarel.mods;

import android.content.Context;

public class LinearLayout extends LinearContainer
{
	public LinearLayout(Context context)
	{
		super(context);
	}
}
