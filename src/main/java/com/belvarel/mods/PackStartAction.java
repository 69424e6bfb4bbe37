/*
 * Packs projectDir on click, or only toasts 正在打包中... while activity.packing is set, so a second
 * pack does not start during a running one.
 */
package com.belvarel.mods;

class PackStartAction implements PanelClickCallback {
    final WenjlbActivity activity;

    PackStartAction(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (activity.packing) {
            activity.toaster.show(activity, "正在打包中...");
        } else {
            activity.packProject(activity.projectDir);
        }
    }
}
