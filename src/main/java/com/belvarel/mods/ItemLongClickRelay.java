/*
 * Forwards list item long clicks, by position, to the long-select listener of the owning
 * ListPanel, read at event time.
 */
package com.belvarel.mods;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickRelay
  implements AdapterView.OnItemLongClickListener
{
  
  final ListPanel owner;
  
  ItemLongClickRelay(ListPanel now) {
    
    owner = now;
  }
  
  @Override
  public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
  {
    
    if (owner.itemLongClickListener != null) {
      
    	owner.itemLongClickListener.onItemLongSelected(position);
    }
    // Always reports the long click as consumed, even when no listener is set.
    return true;
  }
};
