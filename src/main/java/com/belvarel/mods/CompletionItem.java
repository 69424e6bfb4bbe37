/*
 * Holds both values in final public fields set once by the constructor.
 */
package com.belvarel.mods;

import android.graphics.drawable.Drawable;

/** One row of the completion list: an icon (may be null) and the word. */
public class CompletionItem {
	public final Drawable icon;
	public final String text;

	public CompletionItem(Drawable icon, String text) {
		this.icon = icon;
		this.text = text;
	}
}
