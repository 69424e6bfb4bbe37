/*
 * Static helpers that format byte counts, split a path into its name and parent, and hand a file
 * to another app as an ACTION_VIEW intent with a content URI.
 */
package com.bravevio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import java.io.File;
import java.util.Locale;

public class FileUtils
{
	// "512B", "1.2KB", "3.4MB", "1.0GB".
	public static String formatSize(long size)
	{
		if (size < 1024) return size + "B";
		// Locale.US keeps the decimal point a dot. Rounding can print the next unit's worth, e.g.
		// 1048575 gives "1024.0KB".
		if (size < 1024 * 1024) return String.format(Locale.US, "%.1fKB", size / 1024.0);
		if (size < 1024 * 1024 * 1024) return String.format(Locale.US, "%.1fMB", size / 1048576.0);
		return String.format(Locale.US, "%.1fGB", size / 1073741824.0);
	}

	// Last path segment with its extension.
	public static String getFileName(String path) { return new File(path).getName(); }

	public static String getParentPath(String path) { return new File(path).getParent(); }

	public static void installApk(Activity activity, String path) { openFile(activity, path, "application/vnd.android.package-archive"); }

	// Hands a .mcpack to the app that imports it (the game).
	public static void shareFile(Activity activity, String path) { openFile(activity, path, "application/octet-stream"); }

	// ACTION_VIEW of the file through the app's FileProvider, with read permission granted.
	public static void openFile(Context context, String path, String type)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The authority must match a FileProvider declared as the package name plus
		// ".fileprovider", and getUriForFile throws IllegalArgumentException for a file outside
		// its configured paths.
		intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), type);
		// NEW_TASK lets a Context that is not an Activity start the viewer.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
