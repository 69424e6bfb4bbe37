/*
 * Static string helpers whose target and delimiter arguments are matched literally, never as
 * regular expressions.
 */
package com.belvarel.mods;

import java.util.regex.Pattern;

public class StringUtils
{
	/** The last n characters, or the whole text if it is shorter. */
	public static String takeLast(String text, int n)
	{
		// A negative n makes substring throw, and an n of 0 gives an empty string.
		return text.length() <= n ? text : text.substring(text.length() - n);
	}

	/** Replaces every occurrence of target, taken literally. */
	public static String replaceLiteral(String text, String target, String replacement)
	{
		return text.replace(target, replacement);
	}

	/** Splits at every occurrence of delimiter, taken literally. */
	public static String[] splitByDelimiter(String text, String delimiter)
	{
		// String.split still drops trailing empty pieces, so "a,b,," with "," gives two elements.
		return text.split(Pattern.quote(delimiter));
	}
}
