package com.belvarel.mods;

class ThemeLightSelectHandler implements ColorSelectListener {
    final ZhuylActivity activity;

    ThemeLightSelectHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int result, int id) {
        activity.updateButton.setTextColor(-3355444);
    }
}
