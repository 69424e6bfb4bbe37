/*
 * Toggles playback on click: pauses and toasts when the player is playing, and otherwise calls
 * play and toasts that playback continues.
 */
package com.belvarel.mods;

class PlayPauseToggleAction implements ClickAction {
    final WenjlbActivity activity;
    final AudioPlayer player;

    PlayPauseToggleAction(WenjlbActivity activity, AudioPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onClick() {
        if (player.isPlaying()) {
            player.pause();
            activity.toaster.show(activity, "暂停播放");
        } else {
            player.play();
            activity.toaster.show(activity, "继续播放");
        }
    }
}
