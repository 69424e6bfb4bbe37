/*
 * Declares a callback that receives the adapter position of a long-pressed list item.
 */
package com.belvarel.mods;

public abstract interface ItemLongSelectListener
{
  public abstract void onItemLongSelected(int position);
}
