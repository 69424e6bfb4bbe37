package com.belvarel.mods;

class CloseDialogAction implements ClickAction {

    final GongclbActivity activity;
    final AlertDialogWrapper dialog;

    CloseDialogAction(GongclbActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Hides the dialog before finishing the activity that owns it.
     */
    @Override
    public void onClick() {
        dialog.hide();
        activity.finishActivity();
    }
}
