/*
 * UI-thread follow-up to ImportWorldTask: it hides the progress, toasts success, opens
 * ZhuylActivity and finishes the importing activity.
 */
package com.belvarel.mods;

class ImportDoneTask implements Runnable {

    final ImportWorldTask task;

    ImportDoneTask(ImportWorldTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        task.activity.hideProgress();
        task.activity.toast.showMessage(task.activity, "导入成功！");
        task.activity.startPage(new ZhuylActivity());
        task.activity.finishActivity();

    }
}
