package com.belvarel.mods;

import android.content.Context;

/** Another name for ImageUtils: a skin's size is its width (64 or 128). */
public class SkinFileChecker {
	public static int checkSkinSize(Context context, String path) { return ImageUtils.width(context, path); }
}
