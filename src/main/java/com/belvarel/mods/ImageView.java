/*
 * Adds nothing to ImageWrapper; its name shadows android.widget.ImageView within this package.
 */
package com.belvarel.mods;

import android.content.Context;

public class ImageView extends ImageWrapper
{
	public ImageView(Context context)
	{
		super(context);
	}
}
