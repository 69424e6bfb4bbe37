/*
 * Success callback of the Downloader: hides the loading overlay, toasts that the download ended
 * and starts installing the APK.
 */
package com.belvarel.mods;

import com.bravevio.FileUtils;

class DownloadSuccessHandler implements DownloadSuccessCallback {
    final UpdateDownloadAction parent;

    DownloadSuccessHandler(UpdateDownloadAction parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String filePath) {
        parent.activity.hideLoading();
        parent.activity.toaster.show(parent.activity, "下载结束");
        // Installs from the same fixed path that UpdateDownloadAction and DownloadCompleteCallback
        // download to, not from the filePath argument.
        FileUtils.installApk(parent.activity, StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/MC开发者工具.apk");
    }
}
