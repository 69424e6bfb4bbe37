/*
 * Background unzip of activity.lastResult into a /sdcard projects folder named after the file's
 * base name, then hands off to ImportSdcardDoneTask.
 */
package com.belvarel.mods;

class ImportSdcardTask implements Runnable {

    final GongclbActivity activity;

    ImportSdcardTask(GongclbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        ZipUtils.unzip(activity.lastResult, "/sdcard/我的世界开发者工具/工程/"+FileHelper.getBaseName(activity.lastResult));

        activity.runOnUiThread(new ImportSdcardDoneTask(this));

    }
}
