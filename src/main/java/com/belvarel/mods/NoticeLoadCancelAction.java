/*
 * A cancel action for the notice page. It holds the dialog and the GongglbActivity it was built
 * with, and a click closes both.
 */
package com.belvarel.mods;

class NoticeLoadCancelAction implements ClickAction {

    final GongglbActivity activity;
    final AlertDialogWrapper dialog;

    NoticeLoadCancelAction(GongglbActivity activity, AlertDialogWrapper dialog) {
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
