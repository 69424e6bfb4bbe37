/*
 * Each second on the Timer thread, posts message 0 to the owner's handler while the player is
 * playing.
 */
package com.belvarel.mods;

import java.util.TimerTask;

class PlaybackTimerTask extends TimerTask
{

	final AudioPlayer owner;

	PlaybackTimerTask(AudioPlayer audioPlayer)
	{
		owner = audioPlayer;
	}

	@Override
	public void run()
	{
		if (owner.player == null)
			return;
		if (owner.player.isPlaying())
		{
			owner.handler.sendEmptyMessage(0);
		}
	}

}
