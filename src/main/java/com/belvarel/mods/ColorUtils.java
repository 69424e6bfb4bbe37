/*
 * Static helpers that delegate to android.graphics.Color to pack an ARGB int and to extract its
 * red, green and blue channels.
 */
package com.belvarel.mods;

import android.graphics.Color;

//ColorUtils
//该工具类提供颜色处理的方法
public class ColorUtils
{
	public static int argb(int alpha, int red, int green, int blue)
	{
		return Color.argb(alpha, red, green, blue);
	}
	
	public static int red(int color)
	{
		return Color.red(color);
	}
	
	public static int green(int color)
	{
		return Color.green(color);
	}
	
	public static int blue(int color)
	{
		return Color.blue(color);
	}
}
