package com.belvarel.mods;

class ShowNoticeAction implements PanelClickCallback {

    final GongglbActivity activity;

    ShowNoticeAction(GongglbActivity activity) {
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
