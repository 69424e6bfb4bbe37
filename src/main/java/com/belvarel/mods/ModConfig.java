/*
 * Public static settings that any code in the process can read and overwrite directly.
 */
package com.belvarel.mods;

public class ModConfig
{
    public static int[] levels = {1, 15, 0};
    public static String separators = "§ / { } , [ ] . < > ≤ ≥ : = ";
	public static boolean hidden = false;
	public static int mode = 0;
	public static boolean locked = false;
	public static boolean visible = true;
}
