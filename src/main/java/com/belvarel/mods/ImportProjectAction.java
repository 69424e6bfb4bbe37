/*
 * A ClickAction for a dialog button; it reaches the activity through its BindProjectButtons owner,
 * whose activity field is read only on click.
 */
package com.belvarel.mods;

class ImportProjectAction implements ClickAction {

    final BindProjectButtons owner;
    final AlertDialogWrapper dialog;

    ImportProjectAction(BindProjectButtons owner, AlertDialogWrapper dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Hides the start dialog, then hands off to ActivityNavigator.
     */
    @Override
    public void onClick() {

        dialog.hide();
        ActivityNavigator.open(owner.activity, 0);

    }
}
