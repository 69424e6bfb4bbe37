/*
 * Stores the checker it was created for; the interface it implements declares no methods.
 */
package com.belvarel.mods;

class PermissionRequestCallback implements PermissionCallback {
	final PermissionChecker owner;

	PermissionRequestCallback(PermissionChecker owner) {
		this.owner = owner;
	}
}
