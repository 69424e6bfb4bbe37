/*
 * Hosts the SelectableListView built by createView and exposes it through getListView. It starts
 * the list with an ArrayAdapter over an empty list, plus relays that pass clicks and long clicks
 * to the panel's own listener fields. A ComponentListAdapter can be swapped in later, and
 * listeners can be set at any time, because the relays read those fields when an event arrives.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListPanel
  extends BaseDrawView
{
  
	private BaseAdapter baseAdapter;
  private ArrayAdapter listAdapter;
  private List items;
  private Context context;
  ItemSelectListener itemClickListener;
  ItemLongSelectListener itemLongClickListener;
  private boolean ready = false;
  
  @Override
  public View getView()
  {
    // getListView reads super.getView(), so this override does not call itself.
    return getListView();
  }
  
  public ListPanel(Context context)
  {
    super(context);
    this.context = context;
    
    SelectableListView list = getListView();
    
    items = new ArrayList();
    
    // The adapter is backed by items, which starts empty.
    listAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, items);
    
    list.setAdapter(listAdapter);
    
    list.setOnItemClickListener(new ItemClickRelay(this));
    
    list.setOnItemLongClickListener(new ItemLongClickRelay(this));
    
    list.setDescendantFocusability(393216);
  }
  
  @Override
  public View createView()
  {
    return new SelectableListView(getContext());
  }
  
  @Override
  public void onSetup() {}
  
  public void setVerticalScrollEnabled(boolean enabled)
  {
    getListView().setVerticalScrollBarEnabled(enabled);
  }
  
  public void setAdapter(ComponentListAdapter componentListAdapter)
  {
    // Replaces the initial ArrayAdapter on the list; the click relays stay attached.
    baseAdapter = componentListAdapter;
    getListView().setAdapter(componentListAdapter);
  }
  
  public void setOnItemClickListener(ItemSelectListener i)
  {
	  itemClickListener = i;
  }
  public void setItemLongClickListener(ItemLongSelectListener i)
  {
	  itemLongClickListener = i;
  }
  
  public SelectableListView getListView()
  {
    return (SelectableListView)super.getView();
  }
}
