/*
 * Runnable for a held down key: moves the editor's caret one row down, then reposts itself after
 * EditorView.repeatDelay until the last row.
 */
package com.belvarel.mods;

class CaretDownTask
  implements Runnable
{
  
  final EditorView editor;
  
  CaretDownTask(EditorView now) {
    
    editor = now;
  }
  
  @Override
  public void run()
  {
    editor.controller.moveCaretDown();
    
    // Reposts itself until the caret reaches the last row.
    if (!editor.isCaretOnLastRow()) {
      editor.postDelayed(editor.moveDownTask, EditorView.repeatDelay);
    }
  }
};
