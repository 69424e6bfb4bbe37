/*
 * A TextWrapper that adds showToast, a short toast shown with the view's own context, for
 * reporting a failure to the user.
 */
package com.belvarel.mods;

import android.content.Context;
import android.widget.Toast;

/**
 * A text view that MessageHandler fills from another thread and that can report a failure.
 */
public class FileTextView extends TextWrapper
{
	public FileTextView(Context context)
	{
		super(context);
	}

	public void showToast(String message)
	{
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}
}
