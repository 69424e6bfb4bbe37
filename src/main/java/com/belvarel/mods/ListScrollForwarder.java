package com.belvarel.mods;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Turns list scroll events into the owner's top, bottom, up, down and state callbacks.
 */
class ListScrollForwarder implements AbsListView.OnScrollListener {
	final ItemListView owner;
	final ListView listView;
	// The first visible position at the previous scroll event; a smaller one now means up.
	int lastFirstVisible;

	ListScrollForwarder(ItemListView itemListView, ListView listView) {
		this.owner = itemListView;
		this.listView = listView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Callbacks fire only while owner.scrolling is true; onScrollStateChanged clears it on
		// SCROLL_STATE_IDLE and sets it for every other state.
		if (owner.scrolling) {
			// Top is reached when position 0 is shown and its top edge sits on the list's top padding.
			if (firstVisibleItem == 0) {
				View child = listView.getChildAt(0);
				if ((child != null) && (child.getTop() == listView.getPaddingTop()) && (owner.topReachedListener != null)) {
					owner.topReachedListener.onTopReached();
				}
			} else if (firstVisibleItem + visibleItemCount == totalItemCount) {
				View child = listView.getChildAt(listView.getChildCount() - 1);
				// Bottom means the last child's bottom edge sits on the list's bottom padding.
				if ((child != null) && (child.getBottom() == listView.getHeight() - listView.getPaddingBottom()) && (owner.bottomReachedListener != null)) {
					owner.bottomReachedListener.onBottomReached();
				}
			}
			if (firstVisibleItem < lastFirstVisible) {
				if (owner.scrollUpListener != null) {
					owner.scrollUpListener.onScrollUp();
				}
			} else if (firstVisibleItem > lastFirstVisible) {
				if (owner.scrollDownListener != null) {
					owner.scrollDownListener.onScrollDown();
				}
			}

		}
		lastFirstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			// Runs before scrollStateListener, so that listener already sees the new scrolling
			// flag.
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				owner.scrolling = false;
				break;
			default:
				owner.scrolling = true;
		}
		if (owner.scrollStateListener != null) {
			owner.scrollStateListener.onScrollStateChanged(scrollState);
		}
	}
}
