package com.belvarel.mods;

class EnableAutoSaveAction implements SettingOnAction {

    final ShezActivity activity;

    EnableAutoSaveAction(ShezActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the in-memory flag and stores true under 皮肤编辑器_自动保存 in the same step.
     */
    @Override
    public void onAction() {

        ModConfig.hidden = true;
        activity.rootView.replaceValue("皮肤编辑器_自动保存", Boolean.valueOf(true));

    }
}
