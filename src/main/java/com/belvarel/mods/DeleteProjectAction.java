/*
 * Confirm handler for deleting a project: it hides the dialog, deletes the given path, shows a
 * success message without checking the delete, and reloads the list.
 */
package com.belvarel.mods;

class DeleteProjectAction implements ClickAction {

    final GongclbActivity activity;
    final AlertDialogWrapper dialog;
    final String path;

    DeleteProjectAction(GongclbActivity activity, AlertDialogWrapper dialog, String path) {
        this.activity = activity;
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public void onClick() {

        dialog.hide();
        FileHelper.delete(path);

        activity.dialogHelper.showMessage(activity, "删除成功！");
        activity.loadProjects();

    }
}
