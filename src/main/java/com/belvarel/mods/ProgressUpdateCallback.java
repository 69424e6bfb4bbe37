/*
 * Invoked once per timer tick while AudioPlayer is playing, through PlayerUpdateHandler.
 */
package com.belvarel.mods;

//ProgressUpdateCallback
//传递播放进度更新
public interface ProgressUpdateCallback
{
	void onProgressUpdate();
}
