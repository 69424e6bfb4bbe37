/*
 * Acts on the long-press menu choice for one path, held together with its FileLongClickHandler
 * parent. Choice 0 opens the file, 1 renames it through an input dialog, 2 confirms and deletes,
 * and 3 zips it on a new thread. Other values do nothing. The dialog branches show the dialog
 * first and then attach a callback that carries this handler, through which filePath and the
 * activity are read.
 */
package com.belvarel.mods;

import android.content.helper.FileOpener;

class FileMenuChoiceHandler implements ItemCallback {
    final FileLongClickHandler parent;
    final String filePath;

    FileMenuChoiceHandler(FileLongClickHandler parent, String filePath) {
        this.parent = parent;
        this.filePath = filePath;
    }

    @Override
    public void onItemSelected(int which) {
        switch (which) {
            case 0:
                FileOpener.open(parent.activity, filePath);
                break;
            case 1:
                // lastPath is cleared before the dialog; FileRenameCallback later sets it to the
                // rename target.
                parent.activity.lastPath = "";
                final InputDialog inputDialog = new InputDialog(parent.activity, "重命名文件", FileHelper.getBaseName(filePath) + "." + FileHelper.getExtension(filePath));
                inputDialog.show();
                inputDialog.setCallback(new FileRenameCallback(this));
                break;
            case 2:
                // The dialog is built on the static WenjlbActivity.instance, not on
                // parent.activity.
                final AlertDialogWrapper alertDialog = new AlertDialogWrapper(WenjlbActivity.instance);
                alertDialog.setTitle("删除文件");
                alertDialog.setMessage("确定删除" + FileHelper.getBaseName(filePath) + "." + FileHelper.getExtension(filePath) + "吗？");
                alertDialog.setPositiveButton("删除");
                alertDialog.setNegativeButton("取消");
                alertDialog.show();
                alertDialog.setPositiveListener(new FileDeleteConfirmAction(this));
                break;
            case 3:
                // CompressDoneTask hides this overlay once zipping finishes.
                parent.activity.showLoading("正在压缩...");
                new Thread(new FileCompressTask(this)).start();
                break;
        }
    }
}
