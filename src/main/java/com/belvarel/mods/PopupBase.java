/*
 * Makes a ListPopupWindow serve as an editor's completion list. The constructor anchors it to the
 * editor and sends item taps to applySuggestion, and show hands the prefix to the adapter's
 * filter. setAdapter must be called before show, since show reads the adapter's flag and filter. A
 * subclass overrides insertItem to put the word into the editor.
 */
package com.belvarel.mods;

import android.widget.Filter;
import android.widget.ListPopupWindow;

/**
 * The completion list of an EditorView: a drop-down anchored to the editor that leaves the
 * keyboard with it. show(row, prefix) filters the adapter's words; a tap applies the word.
 */
public abstract class PopupBase extends ListPopupWindow {
	private final EditorView editor;
	private BaseListAdapter adapter;
	private Filter filter;

	public PopupBase(EditorView editor) {
		super(editor.getContext());
		this.editor = editor;
		setAnchorView(editor);
		setInputMethodMode(INPUT_METHOD_NEEDED);
		setOnItemClickListener((parent, view, position, id) -> applySuggestion(position));
	}

	public EditorView getEditor() {
		return editor;
	}

	public void setAdapter(BaseListAdapter adapter) {
		// The adapter is also kept here, because show needs its suspended flag and its filter.
		this.adapter = adapter;
		super.setAdapter(adapter);
	}

	public void setListAdapter(BaseListAdapter adapter) {
		setAdapter(adapter);
	}

	public BaseListAdapter getAdapter() {
		return adapter;
	}

	public BaseListAdapter getListAdapter() {
		return adapter;
	}

	/** Looks up the words starting with prefix; the filter's result shows the list at the caret. */
	public void show(int row, CharSequence prefix) {
		adapter.suspended = false;
		// One filter for all lookups, so an older lookup's result cannot follow a newer one.
		if (filter == null) filter = adapter.getFilter();
		filter.filter(prefix);
	}

	/** Applies the word at position; by default insertItem does it. */
	public void applySuggestion(int position) {
		insertItem(position);
	}

	/**
	 * Does nothing here, so a tap changes no text until a subclass overrides it.
	 */
	public void insertItem(int position) {
	}
}
