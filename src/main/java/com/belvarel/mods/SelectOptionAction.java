/*
 * Handles the new-project type menu: it hides the menu first, then position 0 opens the skin form
 * and position 1 starts pack creation; other positions only close.
 */
package com.belvarel.mods;

class SelectOptionAction implements ItemClickCallback {

    final GongclbActivity activity;
    final AlertDialogWrapper dialog;

    SelectOptionAction(GongclbActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {

        dialog.hide();
        switch (position) {
            case 0:
                activity.showSkinForm();
                break;
            case 1:
                activity.createResourcePack();
                break;
            default:
                break;
        }

    }
}
