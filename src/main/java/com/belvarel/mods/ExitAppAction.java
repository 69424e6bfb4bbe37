/*
 * A ClickAction bound to one dialog button; it keeps the dialog and the GongclbActivity it was
 * built with and uses both on click.
 */
package com.belvarel.mods;

class ExitAppAction implements ClickAction {

    final AlertDialogWrapper dialog;
    final GongclbActivity activity;

    ExitAppAction(GongclbActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The dialog is hidden first, then the app is closed (the button reads 退出应用).
     */
    @Override
    public void onClick() {

        dialog.hide();
        activity.exitApp();

    }
}
