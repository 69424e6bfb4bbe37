/*
 * One link of a CharMap bucket chain, holding a key, its value and the next entry.
 */
package com.belvarel.mods;

public class CharMapEntry
{
	public char key;
	public CharMapEntry next;
	public Object value;
}
