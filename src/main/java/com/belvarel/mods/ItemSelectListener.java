/*
 * Declares a callback that receives the adapter position of a selected list item.
 */
package com.belvarel.mods;

public abstract interface ItemSelectListener
{
  public abstract void onItemSelected(int position);
}
