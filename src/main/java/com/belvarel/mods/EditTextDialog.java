/*
 * Two ways to ask for text. The static methods build an AlertDialog, show it, then run a nested
 * Looper.loop() on the calling thread until a RuntimeException escapes it, such as the one
 * CrashHandler.handleMessage throws, and return the static result. An instance keeps a builder
 * that the setters change, builds a fresh dialog on each showDialog and reports through its
 * callback fields without blocking.
 */
package com.belvarel.mods;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

//EditTextDialog
//一个输入对话框的创建器，创建一个可编辑的对话框。
public class EditTextDialog extends BaseComponent
{
	private AlertDialog.Builder dialogBuilder;

	private EditText editText;

	private AlertDialog dialog;
	
	//输入内容的回调
	EditTextCallback inputCallback;
	
	//确定的回调
	ConfirmCallback confirmCallback;
	
	//取消的回调
	CancelCallback cancelCallback;
	
	
	//显示对话框
	public static String showInputDialog(Context context, String title, String text, String hint)
	{
		// TYPE_NULL here means the EditText keeps its default input type.
		return showInputDialogWithType(context, title, text, hint, InputType.TYPE_NULL);
	}

	//显示简单的对话框，无预设内容和提示
	public static String showSimpleInputDialog(Context context, String title)
	{
		return showInputDialogWithType(context, title, "", "", InputType.TYPE_NULL);
	}

	//显示对话框
	public static String showInputDialogWithType(Context context, String title, String text, String hint, int inputType)
	{
		EditText inputEditText = new EditText(context);
		// Only a type other than TYPE_NULL overrides the default.
		if (inputType != InputType.TYPE_NULL)
			inputEditText.setInputType(inputType);
		
		AlertDialog.Builder inputDialog = new AlertDialog.Builder(context);
		// An empty title sets none; a null title throws.
		if (!title.equals(""))
			inputDialog.setTitle(title);
		inputDialog.setView(inputEditText);
		// Not cancelable, so only the two buttons can end the wait below.
		inputDialog.setCancelable(false);
		inputEditText.setHint(hint);
		inputEditText.setText(text);
		// Confirm stores the typed text in result; cancel stores an empty string.
		inputDialog.setPositiveButton("确定", new InputConfirmListener(inputEditText));
		
		inputDialog.setNegativeButton("取消", new InputCancelListener());
		inputDialog.create().show();
		
		//消息队列，传递回调
		handler = new CrashHandler(Looper.getMainLooper());
		try
		{
			Looper.getMainLooper();
			//在此等待，直到按钮点击后结束
			Looper.loop();
		}
		catch (RuntimeException e)
		{
			// The throw that ends the wait lands here, and its stack trace is printed like any
			// other.
			e.printStackTrace();
		}
		
		// Cancel returns an empty string, the same as confirming empty input.
		return result;
	}
	/**
	 * Holds the text of the latest static dialog; a later call overwrites it.
	 */
	static String result;
	static CrashHandler handler;
	
	public EditTextDialog(Context context)
	{
		super(context);
		
		// The builder is kept so the setters below can change it until showDialog runs.
		dialogBuilder = new AlertDialog.Builder(context);
		editText = new EditText(context);
		dialogBuilder.setView(editText);
		// The watcher is attached once, when the dialog is built.
		editText.addTextChangedListener(new DialogTextWatcher(this));
	}

	//设置对话框要显示的内容
	public void setText(String text) {
		editText.setText(text);
	}

	//设置对话框的标题
	public void setDialogTitle(String title) {
		// Takes effect only on the next showDialog, since the dialog is created there.
		dialogBuilder.setTitle(title);
	}

	//设置“确定”按钮显示的文本
	public void setConfirmText(String text) {
		// The button appears only if this is called before showDialog.
		dialogBuilder.setPositiveButton(text, new ConfirmButtonListener(this));
	}

	//设置“取消”按钮显示的文本
	public void setCancelText(String text) {
		dialogBuilder.setNegativeButton(text, new DialogCancelListener(this));
	}

	//设置是否可以使用返回键取消对话框
	public void setCancelable(boolean cancelable) {
		dialogBuilder.setCancelable(cancelable);
	}
	
	//显示对话框
	public void showDialog()
	{
		// Each call builds a new dialog from the builder's current settings.
		dialog = dialogBuilder.create();
		dialog.show();
	}
	
	//设置输入框文本被改变事件的回调
	public void setInputCallback(EditTextCallback callback)
	{
		// Replaces any earlier input callback.
		inputCallback = callback;
	}
	
	//设置确定事件的回调
	public void setConfirmCallback(ConfirmCallback callback)
	{
		// ConfirmButtonListener reads this at click time, so it can be set before or after
		// showDialog.
		confirmCallback = callback;
	}
	
	@Override
	public void onInit()
	{
	}
}
