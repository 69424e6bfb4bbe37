package com.belvarel.mods;

class OpenMainAction implements ClickAction {

    final MainActivity activity;
    final AlertDialogWrapper dialog;

    OpenMainAction(MainActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The dialog is hidden before the permission check starts.
     */
    @Override
    public void onClick() {

        dialog.hide();
        activity.permissionChecker.requestAll();

    }
}
