/*
 * Wraps an editor's contextual action mode so callers can show or close it with start and stop.
 * These two delegate to startActionMode and finishActionMode, and the active mode is kept in
 * actionMode.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.ActionMode;

public class ActionModeHelper
{
  protected EditorView editor;
  
  Context context;
  
  ActionMode actionMode;
  
  private final boolean locked = false;
  
  public ActionModeHelper(EditorView edt)
  {
    this.editor = edt;
    this.context = edt.getContext();
  }
  
  public void finishActionMode()
  {
    if (this.actionMode != null)
    {
      this.actionMode.finish();
      this.actionMode = null;
    }
  }
  
  public void start()
  {
    startActionMode();
  }
  
  public void stop()
  {
    finishActionMode();
  }
  
  public void startActionMode()
  {
    // A mode starts only when none is recorded. This class never assigns actionMode itself; it
    // only clears it in finishActionMode.
    if (this.actionMode == null) {
      this.editor.startActionMode(new EditActionModeCallback(this));
    }
  }
}
