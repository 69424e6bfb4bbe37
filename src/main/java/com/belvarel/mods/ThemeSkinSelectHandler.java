package com.belvarel.mods;

class ThemeSkinSelectHandler implements ColorSelectListener {
    final ZhuylActivity activity;

    ThemeSkinSelectHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int result, int id) {
        activity.settingsButton.setTextColor(-3355444);
    }
}
