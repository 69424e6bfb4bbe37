/*
 * Sends a runtime permission request through ActivityCompat with the fixed request code 1000,
 * which tags the results the activity receives.
 */
package com.belvarel.mods;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionRequester {
	private final int requestCode = 1000;
	private PermissionCallback callback;
	private Activity activity;

	public PermissionRequester(Activity ac) {
		activity = ac;
	}

	public void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {

		ActivityCompat.requestPermissions(activity, permissions, requestCode);
		// The callback is stored after the request is sent, and it replaces any earlier one.
		this.callback = callback;
	}



}
