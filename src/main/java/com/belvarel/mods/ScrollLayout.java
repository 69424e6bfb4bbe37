/*
 * A ScrollContainer subclass that only forwards its context.
 */
package com.belvarel.mods;

import android.content.Context;

public class ScrollLayout extends ScrollContainer
{
	public ScrollLayout(Context context)
	{
		super(context);
	}
}
