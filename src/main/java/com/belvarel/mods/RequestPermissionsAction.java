/*
 * A click action bound to a MainActivity and a dialog. It hides the dialog, then asks the
 * activity's permission checker to request everything.
 */
package com.belvarel.mods;

class RequestPermissionsAction implements ClickAction {

    final MainActivity activity;
    final AlertDialogWrapper dialog;

    RequestPermissionsAction(MainActivity activity, AlertDialogWrapper dialog) {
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
