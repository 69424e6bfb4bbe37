/*
 * Both getters run bounds, which has BitmapFactory read only the header and fill outWidth and
 * outHeight; calling both reads the file twice.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * The pixel size of an image file, read from its header only; -1 when the file is missing or is
 * not an image. A skin's size is its width (64 or 128).
 */
public class ImageUtils {

	public static int width(Context context, String path) {
		return bounds(path).outWidth;
	}

	public static int height(Context context, String path) {
		return bounds(path).outHeight;
	}

	static BitmapFactory.Options bounds(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Preset to -1 because a failed decode leaves these fields as they were.
		options.outWidth = options.outHeight = -1;
		BitmapFactory.decodeFile(path, options);
		return options;
	}
}
