/*
 * Switch-off handler for image editor auto-save: clears ModConfig.visible and saves false under
 * 图片编辑器_自动保存.
 */
package com.belvarel.mods;

class ImageAutoSaveOffAction implements SettingOffAction {
    final ShezActivity activity;

    ImageAutoSaveOffAction(ShezActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisabled() {
        ModConfig.visible = false;
        activity.settings.putValue("图片编辑器_自动保存", false);
    }
}
