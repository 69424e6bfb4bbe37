/*
 * Close-button handler for the notice detail dialog that NoticeDetailOpener builds; a click hides
 * that dialog and does nothing else.
 */
package com.belvarel.mods;

class CloseDetailAction implements ClickAction {

    final NoticeDetailOpener owner;
    final AlertDialogWrapper dialog;

    CloseDetailAction(NoticeDetailOpener owner, AlertDialogWrapper dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {

        dialog.hide();

    }
}
