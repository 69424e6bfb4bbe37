/*
 * Creates a platform PopupMenu on the anchor button's view and listens to its clicks itself.
 * addMenuItem adds titles, show opens the menu, and a click passes the title to the
 * MenuItemCallback.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * A popup menu of text items under an anchor button; a picked item's text goes to the listener.
 */
public class PopupMenuWrapper implements PopupMenu.OnMenuItemClickListener {
	private final PopupMenu menu;
	MenuItemCallback itemListener;

	public PopupMenuWrapper(Context context, ButtonWrapper anchor) {
		menu = new PopupMenu(context, anchor.getView());
		menu.setOnMenuItemClickListener(this);
	}

	public void addMenuItem(String title) {
		menu.getMenu().add(title);
	}

	public void setItemListener(MenuItemCallback listener) {
		itemListener = listener;
	}

	public void show() {
		menu.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (itemListener != null) {
			// Only the title is passed, so items with the same title look the same to the
			// listener.
			itemListener.onSelected(item.getTitle().toString());
		}
		// Returns true, marking the click handled, even when no listener is set, in which case the
		// click is dropped.
		return true;
	}
}
