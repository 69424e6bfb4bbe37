package com.belvarel.mods;

public class IntParser
{
	/** Decimal text of an int, e.g. "1". */
	public static String format(int value) { return String.valueOf(value); }
	public static String asString(int value) { return format(value); }
	public static String toText(int value) { return format(value); }
	public static String valueOf(int value) { return format(value); }

	/** The int a decimal text holds; throws NumberFormatException otherwise. */
	public static int parseInt(String text) { return Integer.parseInt(text); }
	public static int parse(String text) { return parseInt(text); }
}
