/*
 * Opens a dialog of four choices for the long-pressed entry of the WenjlbActivity's file list; the
 * entry's path comes from fileAdapter and goes with this handler to FileMenuChoiceHandler, which
 * receives the chosen item.
 */
package com.belvarel.mods;

class FileLongClickHandler implements ItemLongClickCallback {
    final WenjlbActivity activity;

    FileLongClickHandler(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(int position) {
        // The first entry is the "go up one level" item, which has no menu
        if (position == 0) {
            return;
        }
        String[] options = {"打开", "重命名", "删除", "压缩"};
        String filePath = (String) activity.fileAdapter.getItem(position);
        final AlertDialogWrapper dialog = new AlertDialogWrapper(activity);
        // A name without a dot shows with a trailing dot, e.g. "notes.".
        dialog.setTitle(FileHelper.getBaseName(filePath) + "." + FileHelper.getExtension(filePath));
        dialog.setItems(options);
        dialog.setPositiveButton("关闭");
        dialog.show();
        dialog.setItemListener(new FileMenuChoiceHandler(this, filePath));
    }
}
