/*
 * Keeps the one GongglbActivity it closes; the callback has no other state.
 */
package com.belvarel.mods;

class NoticeCloseAction implements PanelClickCallback {

    final GongglbActivity activity;

    NoticeCloseAction(GongglbActivity activity) {
        this.activity = activity;
    }

    /**
     * A panel click finishes the notice page.
     */
    @Override
    public void onClick() {

        activity.finishActivity();

    }
}
