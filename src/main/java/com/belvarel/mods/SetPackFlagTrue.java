package com.belvarel.mods;

class SetPackFlagTrue implements SettingOnAction {

    final GongclbActivity activity;

    SetPackFlagTrue(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * With makeItemsDir true, CreatePackAction also makes textures/items.
     */
    @Override
    public void onAction() {
        activity.makeItemsDir = true;
    }
}
