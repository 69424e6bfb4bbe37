/*
 * Starts the system picker for any openable file and turns the picked Uri into a path that can be
 * opened as a File. BaseActivity wraps every result Intent in this class, so screens can pass it
 * straight to getPathFromResult. A file Uri gives its own path. A content Uri gives the provider's
 * file path when that file exists, and otherwise a copy in the cache folder.
 */
package com.belvarel.mods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * A picked file's result Intent, and the file picker that gives it. The getters turn a file or
 * content Uri into a real file path.
 */
public class ActivityNavigator extends Intent
{
	public ActivityNavigator(Intent intent)
	{
		super(intent);
	}

	/** Opens the system file picker; the pick comes back to onActivityResult with requestCode. */
	public static void navigate(Activity activity, int requestCode)
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		// CATEGORY_OPENABLE limits the pick to Uris that openInputStream can read, which the copy
		// below relies on.
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void open(Activity activity, int requestCode) { navigate(activity, requestCode); }

	public static String getPathFromResult(Context context, ActivityNavigator result) { return getFilePath(context, result); }

	/**
	 * The file path of the Intent's Uri, or "" when there is none. A content Uri with no file
	 * path behind it is copied into the cache folder under its display name.
	 */
	public static String getFilePath(Context context, Intent intent)
	{
		Uri uri = intent == null ? null : intent.getData();
		if (uri == null) return "";
		if ("file".equals(uri.getScheme())) return uri.getPath();
		String name = uri.getLastPathSegment();
		try {
			Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int data = cursor.getColumnIndex("_data");
					if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
						String path = cursor.getString(data);
						cursor.close();
						return path;
					}
					int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
					if (display >= 0 && cursor.getString(display) != null) name = cursor.getString(display);
				}
				cursor.close();
			}
			// getName keeps only the last segment, so a display name a/b.txt becomes b.txt in the
			// cache folder; an earlier copy of that name is overwritten.
			File copy = new File(context.getCacheDir(), new File(name).getName());
			InputStream in = context.getContentResolver().openInputStream(uri);
			FileOutputStream out = new FileOutputStream(copy);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
			in.close();
			out.close();
			return copy.getPath();
		} catch (Exception e) {
			// A failed query or copy gives the same empty string as a missing Uri.
			return "";
		}
	}
}
