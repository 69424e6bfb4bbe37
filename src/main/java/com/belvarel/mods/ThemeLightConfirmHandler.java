package com.belvarel.mods;

class ThemeLightConfirmHandler implements ColorConfirmListener {
    final ZhuylActivity activity;

    ThemeLightConfirmHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int result, int id) {
        activity.updateButton.setTextColor(-1);
        activity.updateButton.setEnabled(false);
        activity.openActivity(new GongclbActivity());
    }
}
