/*
 * A RelativeLayoutView subclass that only forwards its context.
 */
package com.belvarel.mods;

import android.content.Context;

public class RelativeLayout extends RelativeLayoutView
{
	public RelativeLayout(Context context)
	{
		super(context);
	}
}
