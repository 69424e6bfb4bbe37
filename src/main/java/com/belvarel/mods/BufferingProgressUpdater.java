/*
 * Mirrors the player's buffering percentage onto the seek bar's secondary progress, in
 * milliseconds, each time the player reports buffering.
 */
package com.belvarel.mods;

class BufferingProgressUpdater implements BufferingCallback {
    final WenjlbActivity activity;
    final SeekBarWrapper controller;
    final AudioPlayer player;

    BufferingProgressUpdater(WenjlbActivity activity, SeekBarWrapper controller, AudioPlayer player) {
        this.activity = activity;
        this.controller = controller;
        this.player = player;
    }

    @Override
    public void onBuffering(int percent) {
        // The max is reset to the duration on every report so the secondary progress computed next
        // is on the same scale; e.g. 200000 ms at 40 percent gives 2000 * 40 = 80000.
        controller.setMax(player.getDuration());
        // percent is 0 to 100 of the track; the bar counts milliseconds.
        controller.setSecondaryProgress(player.getDuration() / 100 * percent);
    }
}
