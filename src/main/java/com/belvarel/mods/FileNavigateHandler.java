/*
 * Handles taps in the file list. Position 0 is the go-up entry and never moves above projectDir.
 * Other positions open a folder or a file, or reload the list when the path has vanished.
 */
package com.belvarel.mods;

import com.bravevio.FileUtils;

class FileNavigateHandler implements ItemClickCallback {
    final WenjlbActivity activity;

    FileNavigateHandler(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The first entry is the "go up one level" item
        if (position == 0) {
            // projectDir is the upper limit, e.g. when currentDir and projectDir are both
            // /sdcard/p, going up is refused with 不能读取.
            if (activity.currentDir.equals(activity.projectDir)) {
                activity.toaster.show(activity, "不能读取");
            } else {
                activity.showDirectory(FileUtils.getParentPath(activity.currentDir));
            }
        } else {
            String filePath = (String) activity.fileAdapter.getItem(position);
            if (FileHelper.exists(filePath)) {
                if (FileHelper.isDirectory(filePath)) {
                    activity.showDirectory(filePath);
                } else {
                    activity.openFile(filePath);
                }
            } else {
                // The listed path no longer exists, so currentDir is reloaded to drop the stale
                // row.
                activity.toaster.show(activity, "文件不存在");
                activity.showDirectory(activity.currentDir);
            }
        }
    }
}
