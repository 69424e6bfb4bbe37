package com.belvarel.mods;

class SetPackVersionPatch implements IntSetter {

    final GongclbActivity activity;

    SetPackVersionPatch(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * Stored as moduleVersionPatch, the third number of the manifest 模块版 array.
     */
    @Override
    public void setValue(int value) {
        activity.moduleVersionPatch = value;
    }
}
