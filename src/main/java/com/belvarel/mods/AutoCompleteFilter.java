/*
 * Finds the dictionary words that start with the typed text and fills the completion popup with
 * them. performFiltering stores the lowercased prefix on the popup and returns the matches.
 * publishResults turns each match into a CompletionItem, then sizes the popup, places it over the
 * caret row and shows it.
 */
package com.belvarel.mods;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Android runs performFiltering on a worker thread and publishResults on the UI thread.
 */
class AutoCompleteFilter extends Filter {
	final PopupAdapter adapter;

	/**
	 * Constructs a new AutoCompleteFilter.
	 */
	AutoCompleteFilter(PopupAdapter adapter) {
		this.adapter = adapter;
	}

	// Background:
	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		// A null constraint becomes the string "null".
		final String prefix = String.valueOf(constraint).toLowerCase();
		// The dictionary's words that start with the typed text.
		ArrayList matched = adapter.popup.getEditor().dictionary.complete(prefix);
		
		// insertItem uses this stored prefix to know how many characters to replace.
		adapter.popup.prefix = prefix;
		
        FilterResults results = new FilterResults();
        results.values = matched;
        results.count = matched.size();
		return results;
	}

	// Foreground:
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// Empty results or a suspended adapter only invalidate the list, and the popup is not
		// shown.
		if (results == null || results.count <= 0 || adapter.isSuspended()) {
			adapter.notifyDataSetInvalidated();
		} else {
			// Old rows go first, so the list holds only this lookup's matches.
			adapter.clearItems();

            // The list performFiltering built; its entries are Strings.
            ArrayList methodNames = (ArrayList) results.values;

			// List order is kept, so rows appear in the order the dictionary returned them.
			for (int i = 0; i < methodNames.size(); i++) {
				String methodName = (String) methodNames.get(i);
				
				// Entries containing "(" get the method icon.
				if(methodName.contains("("))
				{
					adapter.addItem(new CompletionItem(adapter.getMethodIcon(), methodName));
				}
				else
				{
					adapter.addItem(new CompletionItem(null, methodName));
				}
			}

			// The vertical centre of the caret row, in view coordinates after scrolling.
			final int caretY = adapter.popup.getEditor().getCaretY()
					+ adapter.popup.getEditor().getRowHeight() / 2
					- adapter.popup.getEditor().getScrollY();

			// Shows at most four rows; longer lists scroll.
			adapter.popup.setHeight(adapter.getItemHeight() * Math.min(4, results.count));
			// Height example: at density 2 a row is 56 px, so three matches give 168 px and six or
			// more give 224 px.
			adapter.popup.setHorizontalOffset(20);
			// A 20 px inset on each side: the horizontal offset plus width minus 40.
			adapter.popup.setWidth(adapter.popup.getEditor().getWidth() - 40);
			// Relative to the editor's bottom edge. caretY 300 with height 1000 gives -700.
			adapter.popup.setVerticalOffset(caretY - adapter.popup.getEditor().getHeight());
			// The adapter reports the new rows before show(), so the popup opens with them.
			adapter.notifyDataSetChanged();
			adapter.popup.show();
			
		}
	}
}
