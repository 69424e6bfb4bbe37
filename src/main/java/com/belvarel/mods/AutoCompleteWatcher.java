/*
 * Keeps editor.editCounter in step with text edits. It also shows or hides the autocomplete panel
 * for the word that sits just before the insertion point.
 */
package com.belvarel.mods;

class AutoCompleteWatcher
  implements EditorTextListener
{
  
  final EditorView editor;
  
  AutoCompleteWatcher(EditorView now) {
    
    editor = now;
  }
  
  @Override
  public void onNewLine(String text, int start, int end)
  {
    editor.editCounter.setCount(editor.editCounter.getCount() + 1);
    editor.autoCompletePanel.dismiss();
  }
  
  @Override
  public void onDelete(CharSequence text, int start, int end)
  {
    // The counter drops by one per delete, and only when the deleted range ends at or before the
    // counter's current value.
    if (end <= editor.editCounter.getCount()) {
      editor.editCounter.setCount(editor.editCounter.getCount() - 1);
    }
    editor.autoCompletePanel.dismiss();
  }
  
  @Override
  public void onAdd(CharSequence text, int start, int count)
  {
    editor.editCounter.setCount(editor.editCounter.getCount() + count);
    if (editor.autoCompleteEnabled) {
      
      // walk back to the start of the word that ends at the caret
    	int curWord;
      // Letters, digits, '_', '.' and ':' all count as word characters. For "foo.ba" with start 6,
      // the loop stops at 0 and the panel gets "foo.ba". A space just before start leaves curWord
      // equal to start, and the panel is dismissed.
      for (curWord = start; curWord > 0; curWord--) {
        char c = editor.document.charAt(curWord - 1);
        if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != ':') {
          break;
        }
      }
      
      if (start - curWord > 0)
      {
        editor.autoCompletePanel.show(editor.getCaretRow(), editor.document.subSequence(curWord, start));
      }
      else
      {
        editor.autoCompletePanel.dismiss();
      }
    }
  }
};
