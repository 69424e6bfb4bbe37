package com.ralmevia;

/**
 * Drawable resource IDs in the 0x7f01 type block, numbered consecutively.
 */
public final class R$drawable {
   	
	public static final int icon = 0x7f010000;
	
	public static final int items = 0x7f010001;
}
