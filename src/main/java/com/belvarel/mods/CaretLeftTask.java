/*
 * Runnable for a held left key: moves the caret one character left and reposts itself after
 * EditorView.repeatDelay while the caret can still move left within its row.
 */
package com.belvarel.mods;

class CaretLeftTask
  implements Runnable
{
  
  final EditorView editor;
  
  CaretLeftTask(EditorView now) {
    
    editor = now;
  }
  
  @Override
  public void run()
  {
    editor.controller.moveCaretLeft(false);
    
    // Repeats only while the previous character is on the same row, so a held key stops at the
    // line start.
    if ((editor.caretPosition > 0) && (editor.caretRow == editor.document.findRowNumber(editor.caretPosition - 1))) {
      editor.postDelayed(editor.moveLeftTask, EditorView.repeatDelay);
    }
  }
};
