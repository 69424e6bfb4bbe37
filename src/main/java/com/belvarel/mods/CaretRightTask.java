/*
 * Runnable for a held right key: moves the caret one character right and reposts itself after
 * EditorView.repeatDelay while the caret can still move right within its row.
 */
package com.belvarel.mods;

class CaretRightTask
  implements Runnable
{
  
  final EditorView editor;
  
  CaretRightTask(EditorView now) {
    
    editor = now;
  }
  
  @Override
  public void run()
  {
    editor.controller.moveCaretRight(false);
    
    // Repeats only while the next character is on the same row, so a held key stops at the line
    // end.
    if ((!editor.isCaretAtEnd()) && (editor.caretRow == editor.document.findRowNumber(editor.caretPosition + 1))) {
      editor.postDelayed(editor.moveRightTask, EditorView.repeatDelay);
    }
  }
};
