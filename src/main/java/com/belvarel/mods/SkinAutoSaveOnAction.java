/*
 * Turns a setting on by raising the static ModConfig.hidden flag and storing true through the
 * activity's settings, so the flag and the stored value change together.
 */
package com.belvarel.mods;

class SkinAutoSaveOnAction implements SettingOnAction {

    final ShezActivity activity;

    SkinAutoSaveOnAction(ShezActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the in-memory flag and stores true under 皮肤编辑器_自动保存 in the same step.
     */
    @Override
    public void onAction() {

        ModConfig.hidden = true;
        activity.settings.replaceValue("皮肤编辑器_自动保存", Boolean.valueOf(true));

    }
}
