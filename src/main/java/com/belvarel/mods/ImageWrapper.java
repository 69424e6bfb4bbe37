/*
 * Adds nothing to ImageFrame, whose image setters it inherits unchanged.
 */
package com.belvarel.mods;

import android.content.Context;

public class ImageWrapper extends ImageFrame
{
	public ImageWrapper(Context context)
	{
		super(context);
	}
}
