package com.belvarel.mods;

class TopBarBackHandler implements PanelClickCallback {

    final WenjlbActivity activity;

    TopBarBackHandler(WenjlbActivity activity) {
        this.activity = activity;
    }

    /**
     * The top bar's back icon closes the browser, except while a pack is being built.
     */
    @Override
    public void onClick() {
        if (activity.packing) {
            activity.toaster.show(activity, "正在打包中...");
        } else {
            activity.closePage();
        }
    }
}
