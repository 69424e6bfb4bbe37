package com.belvarel.mods;

class SetPackVersionMajor implements IntSetter {

    final GongclbActivity activity;

    SetPackVersionMajor(GongclbActivity activity) {
        this.activity = activity;
    }

    /**
     * Stored as moduleVersionMajor, the first number of the manifest 模块版 array.
     */
    @Override
    public void setValue(int value) {

        activity.moduleVersionMajor = value;

    }
}
