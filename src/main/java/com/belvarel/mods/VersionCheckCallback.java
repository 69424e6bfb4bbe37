/*
 * Parses the version-check JSON, stores the update link and password on the activity for
 * UpdateDownloadAction, and shows the update dialog when a newer version code is published.
 */
package com.belvarel.mods;

class VersionCheckCallback implements DownloadResultCallback {
    final ZhuylActivity activity;

    VersionCheckCallback(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String body, String info) {
        JsonConfig json = new JsonConfig(body);
        String latestVersion = json.getString("最新版本");
        int latestVersionCode = json.getInt("版本");
        activity.updateUrl = json.getString("更新链接");
        activity.updatePassword = json.getString("密码");
        // The check compares numeric codes, e.g. 版本 12 against version_code 11 asks for an update,
        // while an equal or lower code only toasts 不需要更新.
        if (latestVersionCode > activity.version_code) {
            activity.toaster.show(activity, "需要更新");
            activity.showUpdateDialog(latestVersion, activity.versionName, activity.updateUrl, activity.updatePassword, json.getString("公告"));
        } else {
            activity.toaster.show(activity, "不需要更新");
        }
    }
}
