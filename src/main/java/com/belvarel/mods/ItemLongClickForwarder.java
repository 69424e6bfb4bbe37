/*
 * Passes ListView item long clicks to the owning ItemListView's current callback, read again on
 * each event.
 */
package com.belvarel.mods;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickForwarder implements AdapterView.OnItemLongClickListener {
	final ItemListView owner;

	ItemLongClickForwarder(ItemListView itemListView) {
		this.owner = itemListView;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		if (owner.itemLongClickCallback != null) {
			owner.itemLongClickCallback.onItemLongClick(position);
		}
		// The long click is reported as handled even when no callback is set.
		return true;
	}
}
