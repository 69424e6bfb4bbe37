/*
 * Runnable for a held up key: moves the editor's caret one row up, then reposts itself after
 * EditorView.repeatDelay until the first row.
 */
package com.belvarel.mods;

class CaretUpTask
  implements Runnable
{
  
  final EditorView editor;
  
  CaretUpTask(EditorView now) {
    
    editor = now;
  }
  
  @Override
  public void run()
  {
    editor.controller.moveCaretUp();
    
    // Reposts itself until the caret reaches the first row.
    if (!editor.isCaretOnFirstRow()) {
      editor.postDelayed(editor.moveUpTask, EditorView.repeatDelay);
    }
  }
};
