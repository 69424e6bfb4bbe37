package com.belvarel.mods;

class SetSkinType implements IntSetter {

    final GongclbActivity activity;

    SetSkinType(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * skinSizeIndex picks the new skin size: 0 for 64x64, 1 for 128x128.
     */
    @Override
    public void setValue(int value) {

        activity.skinSizeIndex = value;

    }
}
