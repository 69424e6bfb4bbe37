package com.belvarel.mods;

/** The same helper as RandomHelper, under the name the editors use. */
public class RandomUtils
{
	public static int randomInt(int min, int max) { return RandomHelper.between(min, max); }
}
