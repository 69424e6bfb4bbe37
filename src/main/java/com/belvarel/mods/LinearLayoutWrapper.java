/*
 * A LinearLayout subclass that only forwards its context.
 */
package com.belvarel.mods;

import android.content.Context;

public class LinearLayoutWrapper extends LinearLayout
{
	public LinearLayoutWrapper(Context context)
	{
		super(context);
	}
}
