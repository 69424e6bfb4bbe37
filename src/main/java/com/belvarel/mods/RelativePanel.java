/*
 * A RelativeContainer subclass that only forwards its context.
 */
package com.belvarel.mods;

import android.content.Context;

public class RelativePanel extends RelativeContainer
{
	public RelativePanel(Context context)
	{
		super(context);
	}
}
