/*
 * Turns gesture detector callbacks into actions on a SelectableListView, reading and writing its
 * package-level state such as pendingAction, nextScrollX, clickBlocked and firstPosition. Down and
 * fling are passed straight to the view, while scroll, tap and long press are handled here. Every
 * callback except down first drops the pending action or the pressed state.
 */
package com.belvarel.mods;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class GestureHandler
  extends GestureDetector.SimpleOnGestureListener
{
  
  final SelectableListView view;
  
  GestureHandler(SelectableListView listView)
  {
    super();
    
    view = listView;
  }
  
  @Override
  public boolean onDown(MotionEvent e)
  {
    return view.handleDown(e);
  }
  
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
  {
    // Any fling cancels a queued pending action before the view takes over the motion.
    view.pendingAction = null;
    
    return view.handleFling(e1, e2, velocityX, velocityY);
  }
  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    view.pendingAction = null;
    
    view.setTouchLocked(true);
    view.setCurrentScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
    view.clearPressedState();
    
    // distanceX is the previous x minus the current x, so a leftward drag adds a positive amount.
    // The cast truncates here while handleScrollDelta gets the rounded value, so a 2.6 step adds 2
    // to nextScrollX and passes 3.
    view.nextScrollX += (int)distanceX;
    
    view.handleScrollDelta(Math.round(distanceX));
    
    view.requestLayout();
    
    return true;
  }
  @Override
  public boolean onSingleTapConfirmed(MotionEvent e)
  {
    view.clearPressedState();
    
    AdapterView.OnItemClickListener itemClickListener = view.getOnItemClickListener();
    final int index = view.getChildIndex((int)e.getX(), (int)e.getY());
    if ((index >= 0) && (!view.clickBlocked))
    {
      View child = view.getChildAt(index);
      // Child indexes count from the first visible item, so with firstPosition 10 a tap on child 2
      // reports adapter position 12.
      int position = view.firstPosition + index;
      
      if (itemClickListener != null)
      {
        itemClickListener.onItemClick(view, child, position, view.adapter.getItemId(position));
        // When an item listener handles the tap, the view-wide click listener does not also fire.
        return true;
      }
    }
    if ((view.clickListener != null) && (!view.clickBlocked)) {
      view.clickListener.onClick(view);
    }
    // False is returned even when the view-wide click listener ran.
    return false;
  }
  @Override
  public void onLongPress(MotionEvent e)
  {
    view.clearPressedState();
    
    int index = view.getChildIndex((int)e.getX(), (int)e.getY());
    if ((index >= 0) && (!view.clickBlocked))
    {
      View child = view.getChildAt(index);
      
      AdapterView.OnItemLongClickListener longClickListener = view.getOnItemLongClickListener();
      if (longClickListener != null)
      {
        int position = view.firstPosition + index;
        if (longClickListener.onItemLongClick(view, child, position, view.adapter.getItemId(position))) {
          // Haptic feedback follows only a long click that the listener reports as handled.
          view.performHapticFeedback(0);
        }
      }
    }
  }
}
