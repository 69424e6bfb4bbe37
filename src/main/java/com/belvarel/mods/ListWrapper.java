package com.belvarel.mods;

import android.content.Context;

/**
 * Another name for ItemListView.
 */
public class ListWrapper extends ItemListView {
	public ListWrapper(Context context) {
		super(context);
	}
}
