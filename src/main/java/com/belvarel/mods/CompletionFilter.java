/*
 * Runs dictionary completion for the typed text and fills the adapter with the matches, then
 * sizes, places and shows the popup near the caret. As with any Android Filter, performFiltering
 * runs off the UI thread and publishResults runs on it.
 */
package com.belvarel.mods;

import android.widget.Filter;

import java.util.ArrayList;

class CompletionFilter extends Filter
{

	final CompletionAdapter adapter;

	CompletionFilter(CompletionAdapter completionadapter)
	{
		adapter = completionadapter;
	}

	@Override
	protected android.widget.Filter.FilterResults performFiltering(CharSequence charsequence)
	{
		String filterText = String.valueOf(charsequence).toLowerCase();
		// The dictionary's words that start with the typed text.
		ArrayList arraylist = adapter.popup.getEditor().dictionary.complete(filterText);
		// Stored so that CompletionPopup.applySuggestion knows how many typed characters to
		// replace.
		adapter.popup.filterText = filterText;
		FilterResults filterresults = new FilterResults();
		filterresults.values = arraylist;
		filterresults.count = arraylist.size();
		return filterresults;
	}

	@Override
	protected void publishResults(CharSequence charsequence, FilterResults filterresults)
	{
		// With no matches, or with the adapter disabled, the list is invalidated and the popup is
		// not shown.
		if (filterresults == null || filterresults.count <= 0 || adapter.isDisabled())
		{
			adapter.notifyDataSetInvalidated();
			return;
		}
		adapter.clearItems();
		ArrayList arraylist = (ArrayList) filterresults.values;
		for (int i = 0; i < arraylist.size(); i++)
		{
			String s = (String) arraylist.get(i);
			// Entries that contain a parenthesis get the method icon.
			if (s.contains("("))
			{
				adapter.addItem(new CompletionItem(adapter.getMethodIcon(), s));
			}
			else
			{
				adapter.addItem(new CompletionItem(null, s));
			}
		}

		int i = adapter.popup.getEditor().getCaretY() + adapter.popup.getEditor().getRowHeight() / 2 - adapter.popup.getEditor().getScrollY();

		// The popup is at most four rows tall: 10 matches with 50-pixel items give a height of
		// 200.
		adapter.popup.setHeight(adapter.getItemHeight() * Math.min(4, filterresults.count));
		adapter.popup.setHorizontalOffset(20);
		adapter.popup.setWidth(adapter.popup.getEditor().getWidth() - 40);
		adapter.popup.setVerticalOffset(i  - adapter.popup.getEditor().getHeight());
		adapter.notifyDataSetChanged();
		
		adapter.popup.show();
	}
}
