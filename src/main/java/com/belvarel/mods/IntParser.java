/*
 * Thin wrappers over String.valueOf and Integer.parseInt; e.g. "+7" parses to 7, while " 7" or
 * "7.0" throws.
 */
package com.belvarel.mods;

public class IntParser
{
	/** Decimal text of an int, e.g. "1". */
	public static String format(int value) { return String.valueOf(value); }

	/** The int a decimal text holds; throws NumberFormatException otherwise. */
	public static int parseInt(String text) { return Integer.parseInt(text); }
}
