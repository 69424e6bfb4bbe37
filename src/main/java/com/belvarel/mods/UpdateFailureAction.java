/*
 * Decline button of the update dialog: hides the dialog and shows a toast, and no download starts.
 */
package com.belvarel.mods;

class UpdateFailureAction implements ClickAction {
    final ZhuylActivity activity;
    final AlertDialogWrapper dialog;

    UpdateFailureAction(ZhuylActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        dialog.hide();
        activity.toaster.show(activity, "更新不好嘛");
    }
}
