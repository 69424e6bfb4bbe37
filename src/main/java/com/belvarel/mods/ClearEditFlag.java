package com.belvarel.mods;

class ClearEditFlag implements SettingOffAction {

    final GongclbActivity activity;

    ClearEditFlag(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * With makeItemsDir false, CreatePackAction skips the textures/items folder.
     */
    @Override
    public void onDisabled() {

        activity.makeItemsDir = false;

    }
}
