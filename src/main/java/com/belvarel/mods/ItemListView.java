/*
 * Wraps a ListView that by default shows strings through a one-line ArrayAdapter over an internal
 * list. The constructor wires forwarders for click, long click and scroll. Those forwarders read
 * the package-private listener fields set here. Once setAdapter installs a custom adapter,
 * addItem, clearItems and setItemsFromString do nothing.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ItemListView extends BaseDrawView {
	private List items;
    private ArrayAdapter arrayAdapter;
	private BaseAdapter customAdapter;
	ItemClickCallback itemClickCallback;
	ItemLongClickCallback itemLongClickCallback;
	ScrollUpListener scrollUpListener;
	ScrollDownListener scrollDownListener;
	TopReachedListener topReachedListener;
	BottomReachedListener bottomReachedListener;
	ListScrollStateListener scrollStateListener;
	/**
	 * ListScrollForwarder sets this true for any non-idle scroll state and false on idle; it gates
	 * the forwarder's callbacks.
	 */
	boolean scrolling = false;
	private Context context;

	public ItemListView(Context context) {
		super(context);
		this.context = context;
		ListView lv = getListView();
		items = new ArrayList();
		arrayAdapter = 
			new ArrayAdapter(context, android.R.layout.simple_list_item_1, items);
		lv.setAdapter(arrayAdapter);	
		lv.setOnItemClickListener(new ItemClickForwarder(this));
		lv.setOnItemLongClickListener(new ItemLongClickForwarder(this));
		lv.setOnScrollListener(new ListScrollForwarder(this, lv));
		// Keeps focus off widgets inside rows, so the list itself handles item clicks.
		lv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}

	public ListView getListView() {
		return (ListView)super.getView();
	}

	@Override
	public void refresh() {

	}

	@Override
	public View getView() {
		return getListView();
	}

	@Override
	public View createView() {
		return new ListView(getContext());
	}

	public void setScrollBarEnabled(boolean b) {
		getListView().setVerticalScrollBarEnabled(b);
	}

	public void setDividerHeight(final int height) {
		getListView().setDividerHeight(height);
	}

	public void setDividerColor(final int color) {
		getListView().setDivider(new ColorDrawable(color));
	}
	
	/**
	 * The string items stay in the list field but are no longer shown, and the string methods
	 * ignore later calls.
	 */
	public void setAdapter(CustomListAdapter adapter) {
		this.customAdapter = adapter;
		getListView().setAdapter(adapter);
	}

	public void addItem(final String text) {
		if (customAdapter == null) {
			items.add(text);
			arrayAdapter.notifyDataSetChanged();
		}
	}
	
	public void clearItems() {
		if (customAdapter == null) {
			items.clear();
			arrayAdapter.notifyDataSetChanged();
		}
	}
	
	public void setItemClickCallback(ItemClickCallback listener) {
		itemClickCallback = listener;
	}
	
	public void setItemLongClickCallback(ItemLongClickCallback listener) {
		itemLongClickCallback = listener;
	}

	// Accepts a list in the form "{a, b, c}" and adds each element as an item
	public void setItemsFromString(String text) {
		if (customAdapter == null) {
			// Text lacking either brace is ignored entirely.
			if (text.contains("{") && text.contains("}")) {
				// Every space is removed, including spaces inside elements, so "{a b, c}" gives
				// the items "ab" and "c".
				text = text.replace(" ", "");
				text = text.replace("{", "");
				text = text.replace("}", "");
				// Without a comma the whole remainder is one item, so "{}" adds one empty item.
				// With a comma, split drops trailing empties, so "{a,}" adds only "a".
				if (text.contains(",")) {
					String[] parts = text.split(",");
					for (String s : parts) {
						addItem(s);
					}
				} else {
					addItem(text);
				}
			}
		}
	}
}
