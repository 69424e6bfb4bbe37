/*
 * Declares no methods; it is passed to PermissionRequester with each request.
 */
package com.belvarel.mods;

public interface PermissionCallback {
}
