/*
 * Lays the adapter's views in a row, offset by nextScrollX, and attaches only those overlapping
 * the visible width. The handle methods are the gesture entry points. Flings run on a Scroller,
 * which onLayout advances, posting more layout work until the fling stops. Item views are built
 * and measured once and reused across layouts until the data, the size or the item count changes.
 * dispatchTouchEvent ends every gesture by clearing the press, the pending task and the parent
 * lock.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A horizontal strip: the adapter's views side by side, left to right, scrolled and flung by
 * GestureHandler. Touches go to the strip, never to the item views.
 */
public class SelectableListView extends AdapterView<ListAdapter> {
	ListAdapter adapter;
	View.OnClickListener clickListener;
	GestureDetector gestureDetector;
	/**
	 * The delayed press-highlight task. It is cleared on up or cancel, and the task checks that it
	 * is still the current one before acting.
	 */
	Runnable pendingAction;
	/**
	 * True when the touch began by stopping a fling; such a touch presses nothing.
	 */
	boolean clickBlocked;
	/**
	 * Forces the next layout to rebuild the item views; onLayout clears it.
	 */
	boolean dataChanged;
	boolean selectionActive;
	/**
	 * Index of the leftmost shown item, or 0 when none is shown.
	 */
	int firstPosition;
	/**
	 * Scroll offset in pixels. onLayout keeps it between 0 and the total item width minus the view
	 * width.
	 */
	int nextScrollX;
	/**
	 * Every item's view by position, including items off screen.
	 */
	private View[] itemViews;
	private View pressedChild;
	private ScrollState scrollState = ScrollState.SCROLL_STATE_IDLE;
	private final Scroller scroller;
	private final AdapterDataObserver observer = new AdapterDataObserver(this);

	public SelectableListView(Context context) {
		super(context);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureHandler(this));
		TouchRelay relay = new TouchRelay();
		relay.host = this;
		setOnTouchListener(relay);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		if (adapter != null) {
			// The old adapter is unregistered so its changes no longer reach this view.
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = newAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// A new adapter starts again at the left with no cached views.
		resetList();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		// Items are only clicked, never selected.
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		// AdapterView refuses click listeners; GestureHandler calls this one on a tap beside the items.
		clickListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Takes every touch, so the item views never receive any.
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// super runs first, so the gesture code sees the up event before the state is reset.
		boolean handled = super.dispatchTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			pendingAction = null;
			clearPressedState();
			setTouchLocked(false);
			// The state stays at fling while the scroller is still moving after the finger lifts.
			if (scroller.isFinished()) {
				setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
			}
		}
		return handled;
	}

	boolean handleDown(MotionEvent event) {
		// A touch that stops a fling only stops it: it clicks nothing.
		clickBlocked = !scroller.isFinished();
		scroller.forceFinished(true);
		// The hit test uses the children's current positions, so only visible items can be
		// pressed.
		final int index = getChildIndex((int) event.getX(), (int) event.getY());
		if (index >= 0 && !clickBlocked) {
			// The touched item shows pressed only if no scroll or fling starts within the tap timeout.
			pendingAction = new Runnable() {
				public void run() {
					// Acts only if this is still the pending task and the child still exists; a
					// later down replaces pendingAction, and an up clears it.
					if (pendingAction == this && index < getChildCount()) {
						pressedChild = getChildAt(index);
						pressedChild.setPressed(true);
						selectionActive = true;
					}
				}
			};
			// A cleared task is not taken off the queue; the identity check above makes a stale
			// run do nothing.
			postDelayed(pendingAction, ViewConfiguration.getTapTimeout());
		}
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The velocity is negated, so a swipe to the left (velocityX -1000) increases the scroll x
		// at 1000. The upper limit is open, and onLayout clamps the result to the content.
		scroller.fling(nextScrollX, 0, (int) -velocityX, 0, 0, Integer.MAX_VALUE, 0, 0);
		setCurrentScrollState(ScrollState.SCROLL_STATE_FLING);
		post(new LayoutRelayTask(this));
		return true;
	}

	void handleScrollDelta(int delta) {
		// The items move at once; the layout that follows adds and drops items at the edges.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).offsetLeftAndRight(-delta);
		}
	}

	int getChildIndex(int x, int y) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The left and top edges count as inside and the right and bottom do not, so two
			// adjacent items never both match.
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return i;
			}
		}
		// -1 when the point is between or beside the items.
		return -1;
	}

	void clearPressedState() {
		if (pressedChild != null) {
			pressedChild.setPressed(false);
			pressedChild = null;
		}
		selectionActive = false;
	}

	void cancelSelection() {
		clearPressedState();
	}

	void resetList() {
		scroller.forceFinished(true);
		firstPosition = 0;
		nextScrollX = 0;
		itemViews = null;
		// Removing in layout requests no new layout; setAdapter requests one itself.
		removeAllViewsInLayout();
	}

	void setCurrentScrollState(ScrollState state) {
		scrollState = state;
	}

	void setTouchLocked(boolean locked) {
		ViewParent parent = getParent();
		if (parent != null) {
			// true stops ancestors, such as a scroll view, from taking the gesture; false gives it
			// back.
			parent.requestDisallowInterceptTouchEvent(locked);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Every pass detaches all children and adds back only the visible ones.
		removeAllViewsInLayout();
		if (adapter == null) {
			return;
		}
		// computeScrollOffset advances the fling; while it still runs, a LayoutRequestTask is
		// posted for the next step.
		if (scroller.computeScrollOffset()) {
			nextScrollX = scroller.getCurrX();
			post(new LayoutRequestTask(this));
		} else if (scrollState == ScrollState.SCROLL_STATE_FLING) {
			// Once a fling has stopped, the state returns to idle.
			setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
		}
		int count = adapter.getCount();
		// Item views are made once and kept until the adapter reports a change or the size changes.
		if (itemViews == null || changed || dataChanged || itemViews.length != count) {
			dataChanged = false;
			itemViews = new View[count];
			// Items fill the height exactly unless their params say otherwise. The width is
			// unbounded, so each item takes its natural width.
			int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
			for (int i = 0; i < count; i++) {
				// convertView is always null, so every rebuild makes a fresh view for each item.
				View view = adapter.getView(i, null, this);
				LayoutParams params = view.getLayoutParams();
				if (params == null) {
					// A view without params gets its natural width and the full height.
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
					view.setLayoutParams(params);
				}
				view.measure(ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width), ViewGroup.getChildMeasureSpec(heightSpec, 0, params.height));
				itemViews[i] = view;
			}
		}
		int total = 0;
		for (View view : itemViews) {
			total += view.getMeasuredWidth();
		}
		// The strip scrolls no further than its last item's right edge.
		nextScrollX = Math.max(0, Math.min(nextScrollX, total - getWidth()));
		firstPosition = -1;
		int x = -nextScrollX;
		for (int i = 0; i < count; i++) {
			View view = itemViews[i];
			int width = view.getMeasuredWidth();
			// An item is placed if any part of it overlaps 0 to the width. With offset 120 and the
			// widths above, item 0 spans -120 to -20 and is skipped; items 1 (-20 to 130) and 2
			// (130 to 330) are shown, and firstPosition is 1.
			if (x + width > 0 && x < getWidth()) {
				if (firstPosition < 0) {
					firstPosition = i;
				}
				// Passing true keeps this add from requesting another layout.
				addViewInLayout(view, -1, view.getLayoutParams(), true);
				view.layout(x, 0, x + width, view.getMeasuredHeight());
			}
			x += width;
		}
		// With no item visible, as with an empty adapter, firstPosition falls back to 0.
		firstPosition = Math.max(firstPosition, 0);
	}
}
