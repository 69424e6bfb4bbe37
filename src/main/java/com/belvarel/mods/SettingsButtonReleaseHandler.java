/*
 * On confirm, sets the settings button's text back to -1 and disables the button, so it takes no
 * more taps, before opening a new ShezActivity.
 */
package com.belvarel.mods;

class SettingsButtonReleaseHandler implements ColorConfirmListener {
    final ZhuylActivity activity;

    SettingsButtonReleaseHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int result, int id) {
        activity.settingsButton.setTextColor(-1);
        activity.settingsButton.setEnabled(false);
        activity.openActivity(new ShezActivity());
    }
}
