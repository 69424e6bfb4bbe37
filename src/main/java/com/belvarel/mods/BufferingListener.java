/*
 * Forwards MediaPlayer buffering updates to the owning AudioPlayer's buffering callback, doing
 * nothing while that callback is unset.
 */
package com.belvarel.mods;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener
{
	final AudioPlayer owner;

	BufferingListener(AudioPlayer audioPlayer)
	{
		owner = audioPlayer;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer player, int progress)
	{
		if (owner.bufferingCallback != null)
			owner.bufferingCallback.onBuffering(progress);
	}

}
