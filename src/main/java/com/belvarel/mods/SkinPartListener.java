/*
 * Declares a callback receiving an int; SkinTouchListener passes it a pixel colour.
 */
package com.belvarel.mods;

public abstract interface SkinPartListener
{
  public abstract void onPartSelected(int part);
}
