/*
 * A click action that closes the start dialog it holds and then opens the project type chooser
 * through the owner's activity.
 */
package com.belvarel.mods;

class NewProjectAction implements ClickAction {

    final BindProjectButtons owner;
    final AlertDialogWrapper dialog;

    NewProjectAction(BindProjectButtons owner, AlertDialogWrapper dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Hides the start dialog, then shows the project type chooser.
     */
    @Override
    public void onClick() {

        dialog.hide();
        owner.activity.showTypeChooser();

    }
}
