/*
 * Failure callback of the Downloader: hides the loading overlay that DownloadProgressHandler fills
 * and toasts a failure. The message argument is not shown.
 */
package com.belvarel.mods;

class DownloadFailedHandler implements DownloadFailureCallback {
    final UpdateDownloadAction parent;

    DownloadFailedHandler(UpdateDownloadAction parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String msg) {
        parent.activity.hideLoading();
        parent.activity.toaster.show(parent.activity, "下载失败！");
    }
}
