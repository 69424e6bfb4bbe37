package com.belvarel.mods;

import android.content.Context;

/** InputDialog2 under the name InputDialog uses. */
public class PromptDialog extends InputDialog2 {
	public PromptDialog(Context context) {
		super(context);
	}

	public void show() {
		show2();
	}
}
