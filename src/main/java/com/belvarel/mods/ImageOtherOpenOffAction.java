/*
 * Switch-off handler for opening images another way: clears ModConfig.locked and saves false under
 * 图片编辑器_其他方式打开.
 */
package com.belvarel.mods;

class ImageOtherOpenOffAction implements SettingOffAction {
    final ShezActivity activity;

    ImageOtherOpenOffAction(ShezActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisabled() {
        ModConfig.locked = false;
        activity.settings.putValue("图片编辑器_其他方式打开", false);
    }
}
