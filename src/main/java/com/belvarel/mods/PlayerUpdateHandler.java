/*
 * Turns each posted timer message into an onProgressUpdate call, skipped while the owner's
 * callback is null.
 */
package com.belvarel.mods;

import android.os.Handler;
import android.os.Message;

class PlayerUpdateHandler extends Handler
{

	final AudioPlayer owner;

	PlayerUpdateHandler(AudioPlayer audioPlayer)
	{
		owner = audioPlayer;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (owner.progressCallback != null)
			owner.progressCallback.onProgressUpdate();
	}

}
