package com.belvarel.mods;

class VersionCheckCallback implements DownloadResultCallback {
    final ZhuylActivity activity;

    VersionCheckCallback(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String normalResult, String emptyResult) {
        JsonConfig json = new JsonConfig(normalResult);
        String version = json.getString("最新版本");
        int currentVersion = json.getInt("版本");
        activity.defaultText1 = json.getString("更新链接");
        activity.defaultText2 = json.getString("密码");
        if (currentVersion > activity.version_code) {
            activity.toaster.show(activity, "需要更新");
            activity.showConfirmDialog(version, activity.versionName, activity.defaultText1, activity.defaultText2, json.getString("公告"));
        } else {
            activity.toaster.show(activity, "不需要更新");
        }
    }
}
