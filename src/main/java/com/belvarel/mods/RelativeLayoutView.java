/*
 * A RelativeContainer subclass that only forwards its context.
 */
package com.belvarel.mods;

import android.content.Context;

public class RelativeLayoutView extends RelativeContainer
{
	public RelativeLayoutView(Context context)
	{
		super(context);
	}
}
