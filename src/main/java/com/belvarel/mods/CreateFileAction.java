/*
 * Handles the create-file button by prompting for a name and creating that file inside currentDir,
 * unless something already exists at that path. It then reloads the listing, and any exception
 * from the prompt or the file calls is shown through showError.
 */
package com.belvarel.mods;

class CreateFileAction implements ClickAction {
    final WenjlbActivity activity;

    CreateFileAction(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.toaster.show(activity, "创建文件");
        try {
            String fileName = activity.promptInput("新建文件");
            // An empty name returns early, so nothing is created and the listing is not reloaded.
            if (fileName.isEmpty()) {
                return;
            }
            // The path is built by plain concatenation, e.g. currentDir /sdcard/proj with name
            // a.json gives /sdcard/proj/a.json.
            String newFilePath = activity.currentDir + "/" + fileName;
            if (FileHelper.exists(newFilePath)) {
                activity.toaster.show(activity, "文件已存在");
            } else {
                FileHelper.createFile(newFilePath);
                activity.showDirectory(activity.currentDir);
            }
        } catch (Exception e) {
            activity.showError(e.toString());
        }
    }
}
