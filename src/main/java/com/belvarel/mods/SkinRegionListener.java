/*
 * Declares a callback reporting a painted rectangle as x, y, width and height.
 */
package com.belvarel.mods;

public abstract interface SkinRegionListener
{
  public abstract void onSkinRegion(int x, int y, int width, int height);
}
