package com.belvarel.mods;

class PlaybackRefreshTask implements ProgressUpdateCallback {
    final WenjlbActivity activity;
    final SeekBarWrapper controller;
    final AudioPlayer player;
    final TextWrapper titleView;
    final TextWrapper timeView;

    PlaybackRefreshTask(WenjlbActivity activity, SeekBarWrapper controller, AudioPlayer player, TextWrapper titleView, TextWrapper timeView) {
        this.activity = activity;
        this.controller = controller;
        this.player = player;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    @Override
    public void onProgressUpdate() {
        if (!activity.reservedFlag) {
            controller.setProgress(player.getCurrentPosition());
            titleView.setText(DisplayUtils.formatTime(player.getCurrentPosition()));
        }
        controller.setMax(player.getDuration());
        timeView.setText(DisplayUtils.formatTime(player.getDuration()));
    }
}
