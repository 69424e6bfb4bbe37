/*
 * Settings switch-off handler paired with SetSkinFlagTrue; both write the activity's shared
 * makeBlocksDir flag, which CreatePackAction reads when it runs.
 */
package com.belvarel.mods;

class ClearSkinFlag implements SettingOffAction {

    final GongclbActivity activity;

    ClearSkinFlag(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * With makeBlocksDir false, CreatePackAction skips textures/blocks.
     */
    @Override
    public void onDisabled() {

        activity.makeBlocksDir = false;

    }
}
