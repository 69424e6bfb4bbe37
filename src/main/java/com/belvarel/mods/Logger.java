/*
 * Writes a message to the Android debug log under the tag "Logger".
 */
package com.belvarel.mods;

import android.util.Log;

public class Logger
{
	public static void log(String message)
	{
		Log.d("Logger", message);
	}
}
