/*
 * Runnable that waits about one second via ThreadUtil.sleep, then clears the activity's
 * exitPending flag.
 */
package com.belvarel.mods;

class DelayedExitReset implements Runnable {
    final WenjlbActivity activity;

    DelayedExitReset(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThreadUtil.sleep(1000);
        activity.exitPending = false;
    }
}
