/*
 * Generic click handler that only hides the dialog it was constructed with and changes no activity
 * state.
 */
package com.belvarel.mods;

class DismissDialogAction implements ClickAction {

    final AlertDialogWrapper dialog;
    final GongclbActivity activity;

    DismissDialogAction(GongclbActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {

        dialog.hide();

    }
}
