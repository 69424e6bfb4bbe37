/*
 * Declares a callback told each time a view's ScrollState changes.
 */
package com.belvarel.mods;

public abstract interface ScrollStateListener
{
  public abstract void onScrollStateChanged(ScrollState scrollState);
}
