/*
 * Receives buffering progress as a percentage from AudioPlayer's buffering listener.
 */
package com.belvarel.mods;

//BufferingCallback
//传递缓冲进度
public interface BufferingCallback
{
	void onBuffering(int percent);
}
