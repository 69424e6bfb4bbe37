/*
 * An abstract BaseDrawView subclass whose constructor only forwards the context.
 */
package com.belvarel.mods;

import android.content.Context;

public abstract class LayoutComponent extends BaseDrawView
{
	public LayoutComponent(Context context)
	{
		super(context);
	}
}
