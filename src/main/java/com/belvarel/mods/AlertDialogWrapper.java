/*
 * Collects a title, message, custom view, item list, button labels and window colour, then builds
 * a platform AlertDialog from them in show(). The wrapper is itself the click listener of the
 * items and the positive button, and passes each tap on to the stored callback. The negative
 * button gets no listener, so it only closes the dialog.
 */
package com.belvarel.mods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * An alert dialog put together from what was set before show(). The listeners are read when a
 * button or item is tapped, so they may be set after show().
 */
public class AlertDialogWrapper implements DialogInterface.OnClickListener {
	private final Context context;
	private View view;
	private String title;
	private String message;
	private String[] items;
	private String positiveText;
	private String negativeText;
	private boolean cancelable = true;
	private Integer backgroundColor;
	private AlertDialog dialog;
	PositiveCallback positiveListener;
	ItemCallback itemListener;

	public AlertDialogWrapper(Context context) {
		this.context = context;
	}

	public void setView(ComponentContainer container) {
		// Only the container's first component becomes the dialog's view.
		view = container.getFirstComponent().getView();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	public void setPositiveButton(String text) {
		positiveText = text;
	}

	public void setNegativeButton(String text) {
		negativeText = text;
	}

	public void setPositiveListener(PositiveCallback listener) {
		positiveListener = listener;
	}

	public void setItemListener(ItemCallback listener) {
		itemListener = listener;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	/**
	 * The window's colour; 0 makes it transparent, so only the view's own card shows.
	 */
	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void show() {
		// All fields but the listeners are read only here, so setters called after show() take
		// effect at the next show().
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(view).setCancelable(cancelable);
		if (items != null) {
			builder.setItems(items, this);
		}
		if (positiveText != null) {
			builder.setPositiveButton(positiveText, this);
		}
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, null);
		}
		// Each show() builds a new dialog; dismiss() reaches only the newest.
		dialog = builder.show();
		if (backgroundColor != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
		}
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Item taps pass the item index, 0 or more, while button constants are negative, so which
		// >= 0 marks an item.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (positiveListener != null) {
				positiveListener.onAction();
			}
		} else if (which >= 0 && itemListener != null) {
			itemListener.onItemSelected(which);
		}
	}

	public void hide() {
		dismiss();
	}

	public void dismiss() {
		// Does nothing before the first show().
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
