/*
 * Completion popup over an EditorView. It turns the chosen item's text into the text to insert and
 * replaces the typed prefix before the caret with it.
 */
package com.belvarel.mods;

import android.widget.Filter;
import android.widget.TextView;

public class CompletionPopup extends PopupBase
{

	public final int kindMethod = 0;
	public final int kindField = 1;
	public CharSequence filterText;
	public String selectedText = "";
	public int argumentMode;
	
	Filter filter;

	private final int maxSuggestions = 20;

	@Override
	public BaseListAdapter getListAdapter()
	{
		return getAdapter();
	}

	public CompletionPopup(EditorView editor)
	{
		super(editor);
		setListAdapter(new CompletionAdapter(this, editor.getContext()));
	}

	public CompletionAdapter getAdapter()
	{
		return (CompletionAdapter) super.getListAdapter();
	}

	@Override
	public void applySuggestion(int position)
	{
		EditorView editor = getEditor();
		CompletionAdapter adapter = getAdapter();
		TextView view = adapter.getView(position,null,null).findViewById(R.id.editor_canvas_completionTextView);
		String insertion = view.getText().toString();
		if(insertion.contains("("))
		{
			// In method mode, 'foo()' is inserted as it stands and 'foo(int a)' becomes 'foo('.
			// Other modes keep the full text.
			if(argumentMode == kindMethod)
			{
				if(insertion.substring(insertion.indexOf("(")+1,insertion.indexOf(")")).equals(""))
					insertion = insertion.substring(0,insertion.indexOf('('))+"()";
				else
					insertion = insertion.substring(0, insertion.indexOf('(')) + "(";
			}
		}
		else if (insertion.contains(" :"))
			insertion = insertion.substring(0, insertion.indexOf(" :"));
		
		selectedText = insertion;
		// With the caret at 10 and filter text 'pr', the two characters starting at offset 8 are
		// replaced.
		editor.replaceText(editor.getCaretPosition() - filterText.length(), filterText.length(), insertion);
		adapter.onSuggestionApplied();
		dismiss();

	}

}
