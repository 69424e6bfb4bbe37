/*
 * Random ints drawn from one shared generator.
 */
package com.belvarel.mods;

import java.util.Random;

public class RandomHelper
{
	static final Random RANDOM = new Random();

	/** A random int from min (inclusive) to max (exclusive). */
	public static int between(int min, int max)
	{
		// nextInt throws unless max exceeds min; between(3, 5) gives 3 or 4.
		return min + RANDOM.nextInt(max - min);
	}
}
