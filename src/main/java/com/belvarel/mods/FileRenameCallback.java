/*
 * Renames the menu's file to newName inside currentDir, refusing when the target already exists,
 * then toasts whether rename succeeded and reloads the listing.
 */
package com.belvarel.mods;

class FileRenameCallback implements InputCallback {
    final FileMenuChoiceHandler menu;

    FileRenameCallback(FileMenuChoiceHandler menu) {
        this.menu = menu;
    }

    @Override
    public void onInput(String newName) {
        // The target is kept in activity.lastPath, e.g. currentDir /d and newName a.txt give
        // /d/a.txt.
        menu.parent.activity.lastPath = menu.parent.activity.currentDir + "/" + newName;
        // An existing target returns early, and the listing is not reloaded.
        if (FileHelper.exists(menu.parent.activity.lastPath)) {
            menu.parent.activity.toaster.show(menu.parent.activity, "重命名失败！文件已存在");
            return;
        }
        menu.parent.activity.toaster.show(menu.parent.activity, FileHelper.rename(menu.filePath, menu.parent.activity.lastPath) ? "重命名成功！" : "重命名失败！");
        menu.parent.activity.showDirectory(menu.parent.activity.currentDir);
    }
}
