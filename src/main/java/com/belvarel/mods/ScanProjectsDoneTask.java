/*
 * UI-thread end of a project scan. With no projects it refreshes the adapter, shows a message and
 * reveals the empty image and text. Otherwise it hides them and refreshes.
 */
package com.belvarel.mods;

class ScanProjectsDoneTask implements Runnable {

    final ScanProjectsTask task;

    ScanProjectsDoneTask(ScanProjectsTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (task.activity.projects.isEmpty()) {

            task.activity.projectAdapter.refresh();
            task.activity.dialogHelper.showMessage(task.activity, "没有工程");
            task.activity.emptyImage.setVisible(true);
            task.activity.emptyText.setVisible(true);

        } else {

            task.activity.emptyImage.setVisible(false);
            task.activity.emptyText.setVisible(false);
            task.activity.projectAdapter.refresh();

        }

    }
}
