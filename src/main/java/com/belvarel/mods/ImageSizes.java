package com.belvarel.mods;

import android.content.Context;

/** Another name for ImageUtils. */
public class ImageSizes {
	public static int widthOf(Context context, String path) { return ImageUtils.width(context, path); }
	public static int heightOf(Context context, String path) { return ImageUtils.height(context, path); }
}
