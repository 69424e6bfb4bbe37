/*
 * A click action that dismisses its dialog and then finishes the GongclbActivity, so neither is
 * left on screen.
 */
package com.belvarel.mods;

class BackToTitleAction implements ClickAction {

    final GongclbActivity activity;
    final AlertDialogWrapper dialog;

    BackToTitleAction(GongclbActivity activity, AlertDialogWrapper dialog) {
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
