/*
 * Adds nothing; the chain runs ImageView, ImageWrapper, ImageFrame.
 */
package com.belvarel.mods;

import android.content.Context;

public class ImageViewWrapper extends ImageView
{
	public ImageViewWrapper(Context context)
	{
		super(context);
	}
}
