/*
 * Result listener for the parser in UpdateDownloadAction. It dismisses the 正在获取资源 progress dialog
 * and passes the resolved downloadUrl to the shared Downloader, which saves it to the fixed APK
 * path. The code, name, author, size, type and date fields are ignored.
 */
package com.belvarel.mods;

class DownloadCompleteCallback implements FetchCompleteListener {
    final UpdateDownloadAction parent;
    final Downloader downloader;

    DownloadCompleteCallback(UpdateDownloadAction parent, Downloader downloader) {
        this.parent = parent;
        this.downloader = downloader;
    }

    @Override
    public void onFetched(int code, String fileName, String author, String downloadUrl, String size, String type, String date) {
        parent.activity.progressHolder.dismiss();
        downloader.downloadToFile(downloadUrl, StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/MC开发者工具.apk");
    }
}
