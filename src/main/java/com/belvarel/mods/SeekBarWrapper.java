/*
 * Creates a platform SeekBar as its view and registers itself as that SeekBar's listener, then
 * passes each event to the matching callback: progress change, drag start or drag end. Every
 * setter overload ends in one of the three setListener methods, chosen by the argument's type at
 * compile time. Each slot holds one callback, so a new one replaces the old, and null silences the
 * slot.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

/**
 * Wraps a SeekBar. Its listeners are told apart by their type, whatever the setter is called:
 * a ProgressCallback hears each change, a StartTrackingCallback the start of a drag, a
 * StopTrackingCallback its end.
 */
public class SeekBarWrapper extends BaseDrawView implements SeekBar.OnSeekBarChangeListener
{
	private ProgressCallback progressCallback;
	private StartTrackingCallback startCallback;
	private StopTrackingCallback stopCallback;

	public SeekBarWrapper(Context context)
	{
		super(context);
		// Registered in the constructor, so callbacks set later still receive every event. The
		// wrapper must stay the SeekBar's listener, or nothing is passed on.
		getSeekBar().setOnSeekBarChangeListener(this);
	}

	@Override
	public View createView()
	{
		return new SeekBar(getContext());
	}

	public SeekBar getSeekBar()
	{
		return (SeekBar)super.getView();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Fires for drags and for setProgress calls alike, since fromUser is ignored.
		if (progressCallback != null) progressCallback.onProgress(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		if (startCallback != null) startCallback.onAction();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		if (stopCallback != null) stopCallback.onAction();
	}

	public int getProgress()
	{
		return getSeekBar().getProgress();
	}

	public void setProgress(int progress)
	{
		// The platform clamps progress to the range 0 to max.
		getSeekBar().setProgress(progress);
	}

	public void setValue(int progress)
	{
		setProgress(progress);
	}

	public void setMax(int max)
	{
		getSeekBar().setMax(max);
	}

	public void setSecondaryProgress(int progress)
	{
		getSeekBar().setSecondaryProgress(progress);
	}

	public void setListener(ProgressCallback callback)
	{
		progressCallback = callback;
	}

	public void setListener(StartTrackingCallback callback)
	{
		startCallback = callback;
	}

	public void setListener(StopTrackingCallback callback)
	{
		stopCallback = callback;
	}

	public void setProgressListener(ProgressCallback callback)
	{
		setListener(callback);
	}

	public void setStartListener(StartTrackingCallback callback)
	{
		setListener(callback);
	}

	public void setStopListener(StopTrackingCallback callback)
	{
		setListener(callback);
	}

	public void setOnSeekListener(StopTrackingCallback callback)
	{
		setListener(callback);
	}

	/**
	 * Takes a StopTrackingCallback, so it fills the drag-end slot, not the progress slot.
	 */
	public void setOnProgressChangeListener(StopTrackingCallback callback)
	{
		setListener(callback);
	}

	public void setOnStopTrackingListener(StopTrackingCallback callback)
	{
		setListener(callback);
	}

	/**
	 * This overload takes a ProgressCallback, so it fills the progress slot, not the drag-end
	 * slot.
	 */
	public void setOnStopTrackingListener(ProgressCallback callback)
	{
		setListener(callback);
	}
}
