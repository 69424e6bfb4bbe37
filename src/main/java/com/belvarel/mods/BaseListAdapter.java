/*
 * Keeps the popup's rows in a list that the filter refills with clearItems and addItem, and draws
 * each row with its icon and text. The filter checks the suspended flag before showing results.
 * reset and onSuggestionApplied set that flag, and nothing in this class clears it.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/** The rows (CompletionItems) of a completion popup; a subclass gives the Filter that fills them. */
public abstract class BaseListAdapter extends BaseAdapter implements Filterable {
	private final PopupBase popup;
	private final Context context;
	private final ArrayList<CompletionItem> items = new ArrayList<>();
	/** Set once a word is applied, so the lookup its insertion starts cannot reopen the list. */
	boolean suspended;

	public BaseListAdapter(PopupBase popup, Context context) {
		this.popup = popup;
		this.context = context;
	}

	public void addItem(CompletionItem item) {
		items.add(item);
	}

	public void clearItems() {
		items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so ids change whenever the list is refilled.
		return position;
	}

	/** Height of one row in pixels (4dp padding around a 20dp icon). */
	public int getItemHeight() {
		// Truncated, not rounded: at density 2.625 a row is 73 px, not 74.
		return (int) (28 * context.getResources().getDisplayMetrics().density);
	}

	public Drawable getMethodIcon() {
		return context.getDrawable(R.mipmap.ic_code_objects);
	}

	/** A row of R.layout.auto_panel_item; its text view has the id the popup looks it up by. */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// attachToRoot is false: the list view adds the returned row itself.
		View row = LayoutInflater.from(context).inflate(R.layout.auto_panel_item, parent, false);
		CompletionItem item = items.get(position);
		((ImageView) row.findViewById(R.id.auto_panel_icon)).setImageDrawable(item.icon);
		TextView text = row.findViewById(R.id.auto_panel_text);
		text.setText(item.text);
		// The id changes after the lookup above, so a completion popup finds the text under
		// editor_canvas_completionTextView and any other popup finds it under R.id.text.
		text.setId(popup instanceof CompletionPopup ? R.id.editor_canvas_completionTextView : R.id.text);
		return row;
	}

	public boolean isSuspended() {
		return suspended;
	}

	public boolean isDisabled() {
		return isSuspended();
	}

	public void reset() {
		// Only sets the flag; the rows stay until the next clearItems.
		suspended = true;
	}

	public void onSuggestionApplied() {
		reset();
	}
}
