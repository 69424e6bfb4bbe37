/*
 * Passes each progress report to showLoading with the percent embedded in the text, e.g. 42 gives
 * 正在下载...42% above 请稍后....
 */
package com.belvarel.mods;

class DownloadProgressHandler implements DownloadProgressCallback {
    final UpdateDownloadAction parent;

    DownloadProgressHandler(UpdateDownloadAction parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(int percent) {
        parent.activity.showLoading("正在下载..." + percent + "%\n请稍后...");
    }
}
