package com.belvarel.mods;

import android.content.Context;

/** Another name for ImageUtils. */
public class BitmapUtils {
	public static int getWidth(Context context, String path) { return ImageUtils.width(context, path); }
	public static int getHeight(Context context, String path) { return ImageUtils.height(context, path); }
}
