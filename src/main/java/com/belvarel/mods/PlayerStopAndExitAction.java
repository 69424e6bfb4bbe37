/*
 * Close button of the audio dialog: stops the player if it is playing, then always releases it and
 * hides the dialog, whether playback was running or paused.
 */
package com.belvarel.mods;

class PlayerStopAndExitAction implements ClickAction {
    final WenjlbActivity activity;
    final AudioPlayer player;
    final AlertDialogWrapper dialog;

    PlayerStopAndExitAction(WenjlbActivity activity, AudioPlayer player, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        dialog.hide();
    }
}
