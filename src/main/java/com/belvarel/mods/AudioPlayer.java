package com.belvarel.mods;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

//AudioPlayer
//音频播放器，播放音频文件的同时提供其它功能。
public class AudioPlayer extends BaseComponent
{	
	//音频播放器
	MediaPlayer player = new MediaPlayer();
	
	//准备完成后是否自动播放
	boolean autoPlay = true;
	
	//定时器
	private Timer timer = new Timer();
	
	//定时任务
	private TimerTask timerTask;
	
	//音频播放器定时更新
	Handler handler;
	
	//准备播放信息
	PreparedCallback preparedCallback;
	
	//缓冲播放
	BufferingCallback bufferingCallback;
	
	//播放进度更新
	ProgressUpdateCallback progressCallback;
	
	//音频播放完毕
	PlaybackCompletionCallback completionCallback;
	
	/**
	 * The timer starts here, so every instance runs its own timer thread until release.
	 */
	public AudioPlayer()
	{
		// Must be set before a source is prepared.
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);

		//绑定缓冲监听器
	    player.setOnBufferingUpdateListener(new BufferingListener(this));
		//绑定播放监听器
	    player.setOnPreparedListener(new PreparedListener(this));
		//绑定完毕监听器
	    player.setOnCompletionListener(new CompletionListener(this));
	    
		//设置计时任务
	   	timerTask = new PlaybackTimerTask(this);
	    // Ticks every 1000 ms starting at once; the timer thread posts to handler, so progress
	    // callbacks run on the thread that built this player.
	    timer.schedule(timerTask, 0, 1000);

		//音频播放器定时更新
		handler = new PlayerUpdateHandler(this);
	}

	//播放指定音频源
	public void playSource(String mediaSource, boolean autoPlay)
	{
		// Decides whether onPrepared auto-starts this source.
		this.autoPlay = autoPlay;
		// Reset is needed before setDataSource on a player that already had a source.
		player.reset();
		//设置音频源准备播放
		try
		{
			player.setDataSource(mediaSource);
			// Async: playback begins in PreparedListener, not here.
			player.prepareAsync();
		}
		catch (Exception e)
		{
			// A bad source only prints a trace; no callback fires.
			e.printStackTrace();
		}
	}

	//开始播放
	public void play()
	{
		// Valid only after prepare has completed.
		player.start();
	}

	//暂停播放
	public void pause()
	{
		player.pause();
	}

	//停止播放
	public void stop()
	{
		// After stop, play needs a new playSource to prepare again.
		player.stop();
	}

	//释放播放器与定时器，之后不能再使用
	public void release()
	{
		timer.cancel();
		// A tick already posted to handler then finds no callback to run on the released player.
		progressCallback = null;
		player.release();
	}

	//获取音频文件总时长（毫秒）
	public int getDuration()
	{
		return player.getDuration();
	}

	//获取当前播放进度
	public int getCurrentPosition()
	{
		return player.getCurrentPosition();
	}

	//跳转到音频头指定位置
	public void seekTo(int millis)
	{
		// Position is in milliseconds from the start.
		player.seekTo(millis);
	}

	//判断播放器是否在播放
	public boolean isPlaying()
	{
		return player.isPlaying();
	}

	//加载缓冲回调
	public void setBufferingCallback(BufferingCallback bufferingCallback)
	{
		this.bufferingCallback = bufferingCallback;
	}

	//设置进度更新回调
	public void setProgressCallback(ProgressUpdateCallback progressCallback)
	{
		this.progressCallback = progressCallback;
	}
	
	@Override
	public void onInit()
	{
	}
}
