/*
 * Switch-on handler for opening images another way: sets ModConfig.locked and saves true under
 * 图片编辑器_其他方式打开, so both stay in step.
 */
package com.belvarel.mods;

class ImageOtherOpenOnAction implements SettingOnAction {
    final ShezActivity activity;

    ImageOtherOpenOnAction(ShezActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ModConfig.locked = true;
        activity.settings.putValue("图片编辑器_其他方式打开", true);
    }
}
