/*
 * On a notice download failure, it hides the loading dialog and toasts a network error message,
 * leaving the notice list as it was.
 */
package com.belvarel.mods;

class NoticeErrorCallback implements DownloadErrorCallback {

    final GongglbActivity activity;
    final AlertDialogWrapper dialog;

    NoticeErrorCallback(GongglbActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(String error) {

        dialog.hide();
        activity.toast.showMessage(activity, "获取公告失败，请检查网络连接");

    }
}
