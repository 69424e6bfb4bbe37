/*
 * Passes ListView item clicks to the owning ItemListView's callback. The callback is read again on
 * each click, so replacing it later takes effect.
 */
package com.belvarel.mods;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {
	final ItemListView owner;

	ItemClickForwarder(ItemListView itemListView) {
		this.owner = itemListView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (owner.itemClickCallback != null) {
			owner.itemClickCallback.onItemClick(position);
		}
	}
}
