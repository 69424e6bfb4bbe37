/*
 * Confirm callback for the start button: it resets the text colour and disables the button before
 * opening GongclbActivity, ignoring both arguments.
 */
package com.belvarel.mods;

class StartButtonReleaseHandler implements ColorConfirmListener {
    final ZhuylActivity activity;

    StartButtonReleaseHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int result, int id) {
        activity.startButton.setTextColor(-1);
        activity.startButton.setEnabled(false);
        activity.openActivity(new GongclbActivity());
    }
}
