package android.content.helper;

import android.app.Activity;

/**
 * Stand-in for the same helper library under its shortened name: c.a opens a file in another
 * app, the same as FileOpener.open.
 */
public class c
{
	public static void a(Activity activity, String path) { FileOpener.open(activity, path); }
}
