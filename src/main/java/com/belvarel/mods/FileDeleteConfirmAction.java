/*
 * Positive-button action of the delete confirmation dialog. It removes the menu's filePath through
 * FileHelper.delete, toasts, and reloads currentDir so the entry leaves the list.
 */
package com.belvarel.mods;

class FileDeleteConfirmAction implements PositiveCallback {
    final FileMenuChoiceHandler menu;

    FileDeleteConfirmAction(FileMenuChoiceHandler menu) {
        this.menu = menu;
    }

    @Override
    public void onAction() {
        FileHelper.delete(menu.filePath);
        menu.parent.activity.toaster.show(menu.parent.activity, "删除成功！");
        menu.parent.activity.showDirectory(menu.parent.activity.currentDir);
    }
}
