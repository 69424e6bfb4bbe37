/*
 * Callback that receives a failure message string, used for errors reported by the resource
 * parser.
 */
package com.belvarel.mods;

public interface FailureCallback {
    void onFailure(String msg);
}
