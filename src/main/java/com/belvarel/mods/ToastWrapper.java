/*
 * Shows a component's view as a toast. setContent must run before show, because a Toast built with
 * its constructor has no view of its own.
 */
package com.belvarel.mods;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast showing the first component of a ComponentContainer.
 */
public class ToastWrapper {
	private final Toast toast;

	public ToastWrapper(Context context) {
		toast = new Toast(context);
	}

	public void cancel() {
		toast.cancel();
	}

	/**
	 * Toasts have two lengths only: up to two seconds is the short one.
	 */
	public void setDuration(int millis) {
		// For example, 2001 gives LENGTH_LONG, while 0 and negative values give LENGTH_SHORT.
		toast.setDuration(millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
	}

	public void setContent(ComponentContainer container) {
		toast.setView(container.getFirstComponent().getView());
	}

	public void show() {
		toast.show();
	}
}
