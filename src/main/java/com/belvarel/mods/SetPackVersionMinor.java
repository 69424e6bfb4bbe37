package com.belvarel.mods;

class SetPackVersionMinor implements IntSetter {

    final GongclbActivity activity;

    SetPackVersionMinor(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * Stored as moduleVersionMinor, the second number of the manifest 模块版 array.
     */
    @Override
    public void setValue(int value) {

        activity.moduleVersionMinor = value;

    }
}
