package com.belvarel.mods;

class CloseAndRefreshAction implements ClickAction {

    final GongglbActivity activity;
    final AlertDialogWrapper dialog;

    CloseAndRefreshAction(GongglbActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Hides the dialog first, then finishes the notice page.
     */
    @Override
    public void onClick() {

        dialog.hide();
        activity.finishActivity();

    }
}
