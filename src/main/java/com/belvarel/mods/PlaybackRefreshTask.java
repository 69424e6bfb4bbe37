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
        if (!activity.seeking) {
            controller.setProgress(player.getCurrentPosition());
            titleView.setText2(DisplayUtils.formatTime(player.getCurrentPosition()));
        }
        controller.setMax(player.getDuration());
        timeView.setText2(DisplayUtils.formatTime(player.getDuration()));
    }
}
