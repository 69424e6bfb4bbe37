/*
 * A RelativeLayout subclass that only forwards its context.
 */
package com.belvarel.mods;

import android.content.Context;

public class RelativeLayoutWrapper extends RelativeLayout
{
	public RelativeLayoutWrapper(Context context)
	{
		super(context);
	}
}
