package com.belvarel.mods;

import android.content.Context;

/** Another name for ImageUtils. */
public class BitmapHelper {
	public static int getImageWidth(Context context, String path) { return ImageUtils.width(context, path); }
	public static int getImageHeight(Context context, String path) { return ImageUtils.height(context, path); }
}
