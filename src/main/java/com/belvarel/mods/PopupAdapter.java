package com.belvarel.mods;

import android.content.Context;
import android.widget.Filter;

public class PopupAdapter extends BaseListAdapter
{
	final AutoCompletePopup popup;
	
	  public PopupAdapter(AutoCompletePopup popup, Context context)
	  {
		    super(popup, context);
		    this.popup = popup;
		  }
	  
	/**
	 * Each call creates a new AutoCompleteFilter and stores it on the popup, replacing the previous
	 * one.
	 */
	@Override
	public Filter getFilter() {
		// Implements an auto-complete filter for the popup.
		popup.filter = new AutoCompleteFilter(this);
		return popup.filter;
	}
	  
}
