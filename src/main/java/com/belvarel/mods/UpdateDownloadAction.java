/*
 * Click handler for the update dialog's download button. It hides the dialog, then either
 * downloads updateUrl straight to the fixed APK path when password is the literal 空, or opens a
 * loading dialog and asks VideoParser to resolve the link, after which DownloadCompleteCallback
 * starts the download. The five listeners are attached after that and report progress, failure and
 * success back to the activity.
 */
package com.belvarel.mods;

class UpdateDownloadAction implements ClickAction {
    final ZhuylActivity activity;
    final AlertDialogWrapper dialog;
    final String password;
    final String updateUrl;

    UpdateDownloadAction(ZhuylActivity activity, AlertDialogWrapper dialog, String password, String updateUrl) {
        this.activity = activity;
        this.dialog = dialog;
        this.password = password;
        this.updateUrl = updateUrl;
    }

    @Override
    public void onClick() {
        dialog.hide();
        VideoParser parser = new VideoParser();
        Downloader downloader = new Downloader();
        if (password.equals("空")) {
            downloader.downloadToFile(updateUrl, StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/MC开发者工具.apk");
        } else {
            activity.progressHolder = new LoadingDialog(activity, "正在获取资源");
            parser.requestParse(updateUrl, activity.updatePassword);
        }
        parser.setResultListener(new DownloadCompleteCallback(this, downloader));
        downloader.setProgressCallback(new DownloadProgressHandler(this));
        parser.setErrorListener(new ResourceFetchFailedHandler(this));
        downloader.setFailureCallback(new DownloadFailedHandler(this));
        downloader.setSuccessCallback(new DownloadSuccessHandler(this));
    }
}
