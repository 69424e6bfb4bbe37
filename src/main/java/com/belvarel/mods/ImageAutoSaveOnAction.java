/*
 * Switch-on handler for image editor auto-save: sets ModConfig.visible and saves true under
 * 图片编辑器_自动保存, so the flag and the stored value match.
 */
package com.belvarel.mods;

class ImageAutoSaveOnAction implements SettingOnAction {
    final ShezActivity activity;

    ImageAutoSaveOnAction(ShezActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ModConfig.visible = true;
        activity.settings.putValue("图片编辑器_自动保存", true);
    }
}
