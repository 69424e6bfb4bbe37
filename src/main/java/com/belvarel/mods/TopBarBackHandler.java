/*
 * Click callback for the WenjlbActivity top bar; it only calls closePage on the activity it was
 * built with.
 */
package com.belvarel.mods;

class TopBarBackHandler implements PanelClickCallback {

    final WenjlbActivity activity;

    TopBarBackHandler(WenjlbActivity activity) {
        this.activity = activity;
    }

    /**
     * The top bar's back icon closes the browser.
     */
    @Override
    public void onClick() {
        activity.closePage();
    }
}
