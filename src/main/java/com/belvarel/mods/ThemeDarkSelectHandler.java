package com.belvarel.mods;

class ThemeDarkSelectHandler implements ColorSelectListener {
    final ZhuylActivity activity;

    ThemeDarkSelectHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int result, int id) {
        activity.noticeButton.setTextColor(-3355444);
    }
}
