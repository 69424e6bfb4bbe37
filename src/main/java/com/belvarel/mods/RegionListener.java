/*
 * Declares a callback reporting two x coordinates, a y coordinate and a line number.
 */
package com.belvarel.mods;

public abstract interface RegionListener
{
  public abstract void onRegion(int x1, int x2, int y, int lineno);
}
