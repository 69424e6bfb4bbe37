/*
 * Parser error handler: dismisses the 正在获取资源 dialog that UpdateDownloadAction created and toasts
 * that fetching the resource failed. The message is not shown.
 */
package com.belvarel.mods;

class ResourceFetchFailedHandler implements FailureCallback {
    final UpdateDownloadAction parent;

    ResourceFetchFailedHandler(UpdateDownloadAction parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String msg) {
        parent.activity.progressHolder.dismiss();
        parent.activity.toaster.show(parent.activity, "获取资源失败！");
    }
}
