/*
 * A RelativePanel subclass that adds nothing and only passes the context through.
 */
package com.belvarel.mods;

import android.content.Context;

public class ContentLayout extends RelativePanel
{
	public ContentLayout(Context context)
	{
		super(context);
	}
}
