/*
 * On confirm, sets the notice button's text back to -1 and disables the button, so it takes no
 * more taps, before opening a new GongglbActivity.
 */
package com.belvarel.mods;

class NoticeButtonReleaseHandler implements ColorConfirmListener {
    final ZhuylActivity activity;

    NoticeButtonReleaseHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int result, int id) {
        activity.noticeButton.setTextColor(-1);
        activity.noticeButton.setEnabled(false);
        activity.openActivity(new GongglbActivity());
    }
}
