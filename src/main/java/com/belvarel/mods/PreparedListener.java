/*
 * Handles MediaPlayer preparation for AudioPlayer: it starts playback when autoPlay is set, then
 * notifies the prepared callback if one exists.
 */
package com.belvarel.mods;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener
{

	final AudioPlayer owner;

	PreparedListener(AudioPlayer audioPlayer)
	{
		owner = audioPlayer;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer)
	{
		// Auto-start happens only when the source was loaded with autoPlay set.
		if (owner.autoPlay)
		{
			if (mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
				mediaPlayer.start();
			}
			else
			{
				mediaPlayer.start();
			}
		}
		// This callback runs whether or not playback was started.
		if (owner.preparedCallback != null)
			owner.preparedCallback.onPrepared();
	}

}
