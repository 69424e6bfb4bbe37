/*
 * When a dialog closes, types the first character of a shared result buffer into the editor,
 * optionally after a backspace.
 */
package com.belvarel.mods;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;

class CommitOnDismissListener
  implements DialogInterface.OnDismissListener
{
  final EditorView editor;
  final SpannableStringBuilder result;
  final boolean deleteBackward;
  
  CommitOnDismissListener(EditorView now, SpannableStringBuilder res, boolean deleteBack)
  {
    editor = now;
    result = res;
    deleteBackward = deleteBack;
  }
  
  @Override
  public void onDismiss(DialogInterface dialog)
  {
    // The buffer is read at dismiss time, so text appended after construction counts. An empty
    // buffer types nothing and skips the backspace too, and only charAt(0) is typed even for
    // longer results.
    if (result.length() > 0)
    {
      if (deleteBackward) {
        editor.controller.typeChar('\b');
      }
      editor.controller.typeChar(result.charAt(0));
    }
  }
};
