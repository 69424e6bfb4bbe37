/*
 * List adapter for the completion popup; each getFilter call builds a new filter and also stores
 * it on the popup.
 */
package com.belvarel.mods;

import android.content.Context;
import android.widget.Filter;

public class CompletionAdapter extends BaseListAdapter
{
	@Override
	public Filter getFilter()
	{	
		popup.filter = new CompletionFilter(this);
		return popup.filter;
	}
	
	final CompletionPopup popup;
	
	public CompletionAdapter(CompletionPopup popup, Context context)
	{
		super(popup, context);
		this.popup = popup;
	}

}
