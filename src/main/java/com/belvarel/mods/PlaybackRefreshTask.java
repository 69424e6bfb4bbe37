/*
 * Progress callback for the audio dialog that keeps the seek bar and time labels in step with the
 * player. The bar maximum and the duration label are updated on every call. The position and its
 * label are skipped while activity.seeking is set, which BusyFlagSetAction sets at the start of a
 * drag, so the user's drag is not overwritten.
 */
package com.belvarel.mods;

class PlaybackRefreshTask implements ProgressUpdateCallback {
    final WenjlbActivity activity;
    final SeekBarWrapper controller;
    final AudioPlayer player;
    final TextWrapper positionView;
    final TextWrapper durationView;

    PlaybackRefreshTask(WenjlbActivity activity, SeekBarWrapper controller, AudioPlayer player, TextWrapper positionView, TextWrapper durationView) {
        this.activity = activity;
        this.controller = controller;
        this.player = player;
        this.positionView = positionView;
        this.durationView = durationView;
    }

    @Override
    public void onProgressUpdate() {
        if (!activity.seeking) {
            controller.setProgress(player.getCurrentPosition());
            positionView.setText(DisplayUtils.formatTime(player.getCurrentPosition()));
        }
        controller.setMax(player.getDuration());
        durationView.setText(DisplayUtils.formatTime(player.getDuration()));
    }
}
