package com.belvarel.mods;

class SetSkinFlagTrue implements SettingOnAction {

    final GongclbActivity activity;

    SetSkinFlagTrue(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * With creating true, CreatePackAction also makes textures/blocks.
     */
    @Override
    public void onAction() {

        activity.creating = true;

    }
}
