/*
 * UI-thread follow-up to ImportSdcardTask: it hides the progress, shows a success message and
 * reloads the project list so the unzipped project appears.
 */
package com.belvarel.mods;

class ImportSdcardDoneTask implements Runnable {

    final ImportSdcardTask task;

    ImportSdcardDoneTask(ImportSdcardTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        task.activity.hideProgress();
        task.activity.dialogHelper.showMessage(task.activity, "导入成功！");
        task.activity.loadProjects();

    }
}
