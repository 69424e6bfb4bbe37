/*
 * Inserts the chosen auto-complete suggestion into the owning EditorView. The constructor installs
 * a PopupAdapter, and getAdapter and getPopupAdapter return it cast to that type. insertItem reads
 * the text shown in the row at pos and trims it by its shape. It then replaces the typed prefix
 * just before the caret with that text, resets the adapter and closes the popup. prefix must be
 * set before insertItem runs, because its length decides how many characters are replaced.
 */
package com.belvarel.mods;

import android.widget.Filter;
import android.widget.TextView;

/**
 * Implements UI primitives for displaying a drop-down list below an EditorView.
 */
public class AutoCompletePopup extends PopupBase {
	private final int maxItems = 20;
    Filter filter;
    public CharSequence prefix;
    public int parenMode;
    public final int typeText = 0;
    public final int typeHint = 1;
    public String selectedText = "";

    /**
     * Constructs a new auto-complete popup.
     * @param v the editor the popup belongs to
     */
    public AutoCompletePopup(EditorView v) {
        super(v);
        // The adapter set here is the one getPopupAdapter casts back, so replacing it with another
        // adapter type would break that cast.
        setAdapter(new PopupAdapter(this, v.getContext()));
    }
    
    public PopupAdapter getPopupAdapter() {
    	return (PopupAdapter) super.getAdapter();
    } 
    
    @Override
	public BaseListAdapter getAdapter() {
		return getPopupAdapter();
	}
    
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void insertItem(int pos) {
		EditorView v = getEditor();
		PopupAdapter adapter = getPopupAdapter();
		// A fresh row view is built with no convertView just to read its text; the row layout must
		// contain a TextView with id text.
		TextView theText = (TextView) adapter.getView(pos, null, null).findViewById(R.id.text);
		String theString = theText.getText().toString();

		if (theString.contains("(")) {
			// With parenMode 0 the text is cut at its first "(": "size()" stays "size()", while
			// "print(String s)" becomes "print(" so the arguments can be typed. Any other
			// parenMode inserts the text unchanged.
			if (parenMode == 0) {
				if(theString.substring(theString.indexOf("(")+1, theString.indexOf(")")).equals("")){
					theString = theString.substring(0, theString.indexOf("(")) + "()";
				}else{
					
					theString = theString.substring(0, theString.indexOf("(")) + "(";
				}
			}
		}

		else if(theString.contains(" :"))
		{	
			// This branch runs only for text without "("; for example "count : int" becomes
			// "count".
			theString = theString.substring(0, theString.indexOf(" :"));
		}
		selectedText = theString;

		// Example: caret at 10 with prefix "pri" replaces the 3 characters from offset 7 with the
		// chosen text.
		v.replaceText(v.getCaretPosition() - prefix.length(), prefix.length(), theString);
		adapter.reset();
        dismiss();
	}
}
