/*
 * Requests at runtime every permission the app's own package declares. getDeclaredPermissions
 * reads the declared list from the package manager, and requestAll hands it to PermissionRequester
 * together with a new PermissionRequestCallback.
 */
package com.belvarel.mods;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PermissionChecker extends BaseComponent {

	private Activity activity;
	private PermissionRequester requester;

	public PermissionChecker(Activity ac) {
		super(ac);
		activity = ac;
		requester = new PermissionRequester(activity);

	}

	public void requestAll() {
		requester.requestPermissions((Activity) this.getContext(), new PermissionRequestCallback(this), getDeclaredPermissions());
	}

	public String[] getDeclaredPermissions() {
		PackageManager pm = this.getContext().getPackageManager();
		try {
			// 通过包管理器获得指定包名包含权限的包的信息
			PackageInfo packageInfo = pm.getPackageInfo(pm.getPackageInfo(this.getContext().getPackageName(), 0).packageName, PackageManager.GET_PERMISSIONS);
			return packageInfo.requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only when the package lookup fails, and in that case nothing is requested.
		return new String[]{};
	}

	@Override
	public void onResume() {
	}

}
