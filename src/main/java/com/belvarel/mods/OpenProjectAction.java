package com.belvarel.mods;

class OpenProjectAction implements ClickAction {

    final BindProjectButtons owner;
    final AlertDialogWrapper dialog;

    OpenProjectAction(BindProjectButtons owner, AlertDialogWrapper dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Hides the start dialog, then shows the project list.
     */
    @Override
    public void onClick() {

        dialog.hide();
        owner.activity.showProjectList();

    }
}
