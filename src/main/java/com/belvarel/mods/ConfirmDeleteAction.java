/*
 * ActionCallback that keeps one list index from creation and, when run, asks the activity to
 * confirm deleting that index.
 */
package com.belvarel.mods;

class ConfirmDeleteAction implements ActionCallback {

    final GongclbActivity activity;
    final int index;

    ConfirmDeleteAction(GongclbActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * Passes the bound index on to confirmDelete.
     */
    @Override
    public void onAction() {
        activity.confirmDelete(index);
    }
}
