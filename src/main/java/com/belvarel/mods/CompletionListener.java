/*
 * Relays MediaPlayer playback completion to the owning AudioPlayer's completion callback, skipping
 * it when the callback is null.
 */
package com.belvarel.mods;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener
{

	final AudioPlayer owner;

	CompletionListener(AudioPlayer audioPlayer)
	{
		owner = audioPlayer;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		if (owner.completionCallback != null)
			owner.completionCallback.onCompletion();
	}

}
