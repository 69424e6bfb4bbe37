package com.belvarel.mods;

class SetVersionMinor implements IntSetter {

    final GongclbActivity activity;

    SetVersionMinor(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * Stored as versionMinor, the second number of the manifest 版本 array.
     */
    @Override
    public void setValue(int value) {
        activity.versionMinor = value;
    }
}
