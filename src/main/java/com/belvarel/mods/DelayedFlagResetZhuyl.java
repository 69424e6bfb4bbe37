/*
 * Waits 1000 ms through ThreadUtil.sleep and then clears the activity's exitPending flag, so the
 * flag stays set for about one second after this runs.
 */
package com.belvarel.mods;

class DelayedFlagResetZhuyl implements Runnable {
    final ZhuylActivity activity;

    DelayedFlagResetZhuyl(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThreadUtil.sleep(1000);
        activity.exitPending = false;
    }
}
