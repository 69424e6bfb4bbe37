/*
 * Background unzip of activity.filePath into projectDir joined directly to the file's base name,
 * after which ImportDoneTask finishes on the UI thread.
 */
package com.belvarel.mods;

class ImportWorldTask implements Runnable {

    final Daorwj_MCITEMActivity activity;

    ImportWorldTask(Daorwj_MCITEMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        ZipUtils.unzip(activity.filePath, activity.projectDir + FileHelper.getBaseName(activity.filePath));

        activity.runOnUiThread(new ImportDoneTask(this));

    }
}
