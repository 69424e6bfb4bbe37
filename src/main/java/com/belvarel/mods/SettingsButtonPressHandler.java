/*
 * Sets the settings button's text colour to -3355444 when the select callback fires;
 * SettingsButtonReleaseHandler sets it back to -1.
 */
package com.belvarel.mods;

class SettingsButtonPressHandler implements ColorSelectListener {
    final ZhuylActivity activity;

    SettingsButtonPressHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int result, int id) {
        activity.settingsButton.setTextColor(-3355444);
    }
}
