/*
 * Sets the notice button's text colour to -3355444 when the select callback fires;
 * NoticeButtonReleaseHandler sets it back to -1.
 */
package com.belvarel.mods;

class NoticeButtonPressHandler implements ColorSelectListener {
    final ZhuylActivity activity;

    NoticeButtonPressHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int result, int id) {
        activity.noticeButton.setTextColor(-3355444);
    }
}
