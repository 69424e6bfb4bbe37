/*
 * An abstract LayoutComponent subclass that adds nothing but a context-forwarding constructor.
 */
package com.belvarel.mods;

import android.content.Context;

public abstract class LayoutGroup extends LayoutComponent
{
	public LayoutGroup(Context context)
	{
		super(context);
	}
}
