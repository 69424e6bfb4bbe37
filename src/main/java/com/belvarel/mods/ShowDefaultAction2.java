package com.belvarel.mods;

class ShowDefaultAction2 implements ClickAction {

    final InputField dialog;
    final GongclbActivity activity;

    ShowDefaultAction2(GongclbActivity activity, InputField dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Overwrites whatever the field holds with a name from ThreadUtil.generateName.
     */
    @Override
    public void onClick() {

        dialog.setText(ThreadUtil.generateName());

    }
}
