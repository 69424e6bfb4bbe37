package com.belvarel.mods;

class SetVersionPatch implements IntSetter {

    final GongclbActivity activity;

    SetVersionPatch(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * Stored as versionPatch, the third number of the manifest 版本 array.
     */
    @Override
    public void setValue(int value) {
        activity.versionPatch = value;
    }
}
