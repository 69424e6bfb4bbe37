package com.belvarel.mods;

class SetVersionMajor implements IntSetter {

    final GongclbActivity activity;

    SetVersionMajor(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * Stored as versionMajor, the first number of the manifest 版本 array.
     */
    @Override
    public void setValue(int value) {
        activity.versionMajor = value;
    }
}
