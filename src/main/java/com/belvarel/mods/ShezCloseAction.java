/*
 * Panel click handler that finishes the ShezActivity it was constructed with.
 */
package com.belvarel.mods;

class ShezCloseAction implements PanelClickCallback {

    final ShezActivity activity;

    ShezCloseAction(ShezActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {

        activity.finishActivity();

    }
}
