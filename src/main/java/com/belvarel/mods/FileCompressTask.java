/*
 * Background task that zips the long-pressed path into currentDir under the entry's name plus
 * .zip, then posts CompressDoneTask back to the UI thread.
 */
package com.belvarel.mods;

import com.bravevio.FileUtils;

class FileCompressTask implements Runnable {
    final FileMenuChoiceHandler menu;

    FileCompressTask(FileMenuChoiceHandler menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Directories get a trailing slash, e.g. /a/res becomes currentDir/res.zip, while the file
        // /a/x.json uses its base name and gives x.zip.
        if (FileHelper.isDirectory(menu.filePath)) {
            ZipUtils.zip(menu.filePath + "/", menu.parent.activity.currentDir + "/" + FileUtils.getFileName(menu.filePath) + ".zip");
        } else {
            ZipUtils.zip(menu.filePath, menu.parent.activity.currentDir + "/" + FileHelper.getBaseName(menu.filePath) + ".zip");
        }
        // This runs on the thread started in FileMenuChoiceHandler, so the UI follow-up has to go
        // through runOnUiThread.
        menu.parent.activity.runOnUiThread(new CompressDoneTask(this));
    }
}
