/*
 * Background scan of the projects directory: each listed entry that is a directory goes to
 * loadProject, then ScanProjectsDoneTask runs on the UI thread.
 */
package com.belvarel.mods;

class ScanProjectsTask implements Runnable {

    final GongclbActivity activity;

    ScanProjectsTask(GongclbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        String[] folders = FileHelper.listFolders(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程");
        int i = 0;
        for (i = 0; i < folders.length; i++) {

            if (FileHelper.isDirectory(folders[i])) {
                // All three branches call loadProject with the same folder, so a 64x64 skin.png, a
                // 128x128 one and any other size all load alike; reading the sizes changes nothing
                // but time taken.
                if (ImageUtils.width(activity, folders[i]+"/skin.png") == 64 && ImageUtils.height(activity, folders[i]+"/skin.png") == 64) {
                    activity.loadProject(folders[i]);
                } else if (ImageUtils.width(activity, folders[i]+"/skin.png") == 128 && ImageUtils.height(activity, folders[i]+"/skin.png") == 128) {
                    activity.loadProject(folders[i]);
                } else {
                    activity.loadProject(folders[i]);
                }
            }

        }
        activity.runOnUiThread(new ScanProjectsDoneTask(this));

    }
}
