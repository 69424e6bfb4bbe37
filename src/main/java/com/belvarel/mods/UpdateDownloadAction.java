package com.belvarel.mods;

class UpdateDownloadAction implements ClickAction {
    final ZhuylActivity activity;
    final AlertDialogWrapper dialog;
    final String downloadUrl;
    final String apkPath;

    UpdateDownloadAction(ZhuylActivity activity, AlertDialogWrapper dialog, String downloadUrl, String apkPath) {
        this.activity = activity;
        this.dialog = dialog;
        this.downloadUrl = downloadUrl;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick() {
        dialog.hide();
        VideoParser parser = new VideoParser();
        Downloader downloader = new Downloader();
        if (downloadUrl.equals("空")) {
            downloader.downloadToFile(apkPath, StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/MC开发者工具.apk");
        } else {
            activity.progressHolder = new LoadingDialog(activity, "正在获取资源");
            parser.requestParse(apkPath, activity.defaultText2);
        }
        parser.setResultListener(new DownloadCompleteCallback(this, downloader));
        downloader.setProgressCallback(new DownloadProgressHandler(this));
        parser.setErrorListener(new ResourceFetchFailedHandler(this));
        downloader.setFailureCallback(new DownloadFailedHandler(this));
        downloader.setSuccessCallback(new DownloadSuccessHandler(this));
    }
}
