/*
 * One-method callback that receives an int; what it sets is up to each implementer.
 */
package com.belvarel.mods;

public interface IntSetter
{
	void setValue(int value);
}
