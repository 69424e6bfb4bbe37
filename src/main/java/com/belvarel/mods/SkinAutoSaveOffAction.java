/*
 * Switch-off handler for skin editor auto-save: clears ModConfig.hidden and saves false under
 * 皮肤编辑器_自动保存.
 */
package com.belvarel.mods;

class SkinAutoSaveOffAction implements SettingOffAction {
    final ShezActivity activity;

    SkinAutoSaveOffAction(ShezActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisabled() {
        ModConfig.hidden = false;
        activity.settings.putValue("皮肤编辑器_自动保存", false);
    }
}
