/*
 * Notified by CompletionListener when AudioPlayer finishes playing its source.
 */
package com.belvarel.mods;

//PlaybackCompletionCallback
//传递播放完毕事件
public interface PlaybackCompletionCallback
{
	void onCompletion();
}
