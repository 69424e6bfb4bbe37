package com.belvarel.mods;

class DelayedPackFlagReset implements Runnable {
    final WenjlbActivity activity;

    DelayedPackFlagReset(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThreadUtil.sleep(1000);
        activity.exitPending = false;
    }
}
