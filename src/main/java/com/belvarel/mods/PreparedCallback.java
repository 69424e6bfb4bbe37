/*
 * Notified by PreparedListener after AudioPlayer finishes preparing a source.
 */
package com.belvarel.mods;

//PreparedCallback
//传递播放准备成功事件
public interface PreparedCallback
{
	void onPrepared();
}
