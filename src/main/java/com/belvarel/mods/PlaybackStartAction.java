/*
 * When seek-bar tracking ends, seeks the player to the bar's progress and then clears
 * activity.seeking, so PlaybackRefreshTask starts moving the bar again.
 */
package com.belvarel.mods;

class PlaybackStartAction implements StopTrackingCallback {
    final WenjlbActivity activity;
    final AudioPlayer player;
    final SeekBarWrapper controller;

    PlaybackStartAction(WenjlbActivity activity, AudioPlayer player, SeekBarWrapper controller) {
        this.activity = activity;
        this.player = player;
        this.controller = controller;
    }

    @Override
    public void onAction() {
        player.seekTo(controller.getProgress());
        activity.seeking = false;
    }
}
