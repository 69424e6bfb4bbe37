/*
 * Handles the create-folder button by prompting for a name and making that directory under
 * currentDir, unless the path already exists. It then reloads the listing, and any exception is
 * reported through showError.
 */
package com.belvarel.mods;

class CreateFolderAction implements ClickAction {
    final WenjlbActivity activity;

    CreateFolderAction(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.toaster.show(activity, "创建目录");
        try {
            String folderName = activity.promptInput("新建文件夹");
            // Empty input returns before touching the disk or the listing.
            if (folderName.isEmpty()) {
                return;
            }
            // For example, currentDir /sdcard/proj with name assets gives /sdcard/proj/assets.
            String newDirPath = activity.currentDir + "/" + folderName;
            if (FileHelper.exists(newDirPath)) {
                activity.toaster.show(activity, "文件已存在");
            } else {
                FileHelper.makeDir(newDirPath);
                activity.showDirectory(activity.currentDir);
            }
        } catch (Exception e) {
            activity.showError(e.toString());
        }
    }
}
