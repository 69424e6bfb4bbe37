/*
 * Stateless static helpers: screen size in dp, the installed version code, sleeping and fresh
 * unique names.
 */
package com.belvarel.mods;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.UUID;

public class ThreadUtil
{
	/** Screen width in dp, the unit of setWidth. */
	public static int getScreenWidth(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Pixels are divided by density and truncated: 1080 px at density 2.75 gives 392.7, so
		// 392.
		return (int) (metrics.widthPixels / metrics.density);
	}

	/** Screen height in dp, the unit of setHeight. */
	public static int getScreenHeight(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return (int) (metrics.heightPixels / metrics.density);
	}

	/** The installed versionCode, or 0 if it can't be read. */
	public static int getVersionCode(Context context)
	{
		try {
			// Any exception here, for example a package that is not found, gives 0.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static void sleep(long millis)
	{
		try {
			// An interrupt ends the sleep early and is swallowed; the thread's interrupted status
			// stays cleared.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	/** A new unique name (a UUID). */
	public static String generateName()
	{
		return UUID.randomUUID().toString();
	}
}
