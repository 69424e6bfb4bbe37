/*
 * Forwards list item clicks to the owning ListPanel's select listener, passing only the position.
 * The listener is looked up at click time, so one set later still receives clicks.
 */
package com.belvarel.mods;

import android.view.View;
import android.widget.AdapterView;

class ItemClickRelay implements android.widget.AdapterView.OnItemClickListener {
	
	final ListPanel owner;
	
	ItemClickRelay(ListPanel now) {
		
		owner = now;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
    {
      
        if (owner.itemClickListener != null) {
          
        	owner.itemClickListener.onItemSelected(position);
        }
    }
};
