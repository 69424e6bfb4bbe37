/*
 * Settings switch-on handler paired with ClearSkinFlag; it sets the shared makeBlocksDir flag that
 * CreatePackAction reads when it runs.
 */
package com.belvarel.mods;

class SetSkinFlagTrue implements SettingOnAction {

    final GongclbActivity activity;

    SetSkinFlagTrue(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * With makeBlocksDir true, CreatePackAction also makes textures/blocks.
     */
    @Override
    public void onAction() {

        activity.makeBlocksDir = true;

    }
}
