/*
 * Sets activity.seeking when seek-bar tracking starts, so PlaybackRefreshTask stops moving the bar
 * until PlaybackStartAction clears the flag.
 */
package com.belvarel.mods;

class BusyFlagSetAction implements StartTrackingCallback {
    final WenjlbActivity activity;

    BusyFlagSetAction(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.seeking = true;
    }
}
