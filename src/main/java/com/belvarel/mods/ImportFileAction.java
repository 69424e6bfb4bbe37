/*
 * A ClickAction that hands its WenjlbActivity and the fixed code 0 to ActivityNavigator.navigate.
 */
package com.belvarel.mods;

class ImportFileAction implements ClickAction {
    final WenjlbActivity activity;

    ImportFileAction(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        ActivityNavigator.navigate(activity, 0);
    }
}
