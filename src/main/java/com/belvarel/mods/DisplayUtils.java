/*
 * Static helpers for time text and color strings.
 */
package com.belvarel.mods;

import android.graphics.Color;

//DisplayUtils
//该工具类提供多种方法
public class DisplayUtils
{
	/**
	 * Milliseconds to m:ss, e.g. 65000 gives 1:05; minutes are not padded.
	 */
	public static String formatTime(int time)
	{
		return time / 1000 % 60 < 10 ? time / 1000 / 60 + ":0" + time / 1000 % 60 : time / 1000 / 60 + ":" + time / 1000 % 60;
	}
	
	public static int parseColor(String str)
	{
		return Color.parseColor(str);
	}
}
