/*
 * An EditTextDialog whose show opens it through showDialog.
 */
package com.belvarel.mods;

import android.content.Context;

/** EditTextDialog under the name InputDialog uses. */
public class PromptDialog extends EditTextDialog {
	public PromptDialog(Context context) {
		super(context);
	}

	public void show() {
		showDialog();
	}
}
