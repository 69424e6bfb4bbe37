package com.belvarel.mods;

import android.widget.BaseAdapter;

/**
 * The adapter type ItemListView.setAdapter takes.
 */
public abstract class CustomListAdapter extends BaseAdapter {
}
