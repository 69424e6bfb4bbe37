/*
 * Runs on the UI thread after FileCompressTask has zipped an entry: hides the loading overlay,
 * shows a success toast and reloads the current directory so the new zip appears.
 */
package com.belvarel.mods;

class CompressDoneTask implements Runnable {
    final FileCompressTask task;

    CompressDoneTask(FileCompressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.menu.parent.activity.hideLoading();
        task.menu.parent.activity.toaster.show(task.menu.parent.activity, "压缩成功！");
        task.menu.parent.activity.showDirectory(task.menu.parent.activity.currentDir);
    }
}
