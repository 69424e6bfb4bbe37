/*
 * Wraps a non-cancelable prompt dialog and keeps its text in sync: typing updates the text field,
 * and confirming hands that text to the callback.
 */
package com.belvarel.mods;

import android.content.Context;

public class InputDialog extends BaseComponent {

	public PromptDialog dialog;

	public String text;

	public InputDialog(Context context , String title , String text) {
		super(context);
		
		dialog = new PromptDialog(context);

		dialog.setCancelable(false);
		dialog.setConfirmText("确定");
		dialog.setCancelText("取消");
		dialog.setDialogTitle(title);
		dialog.setText(text);

		// Seeded with the initial text so confirming without typing still reports it.
		this.text = text;
		
		// Binds both listeners; the callback is read only at confirm time.
		onInit();
	}
	
	public void show() {
		dialog.show();
	}

	public void bindTextListener() {
		dialog.setInputCallback(new DialogTextListener(this));
	}

	public void bindConfirmListener() {
		dialog.setConfirmCallback(new DialogConfirmListener(this));
	}

	InputCallback callback;

	public void setCallback(InputCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onInit() {
		bindTextListener();
		bindConfirmListener();
	}
	
}
