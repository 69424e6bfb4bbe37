/*
 * Drawable component around a ProgressBar. The progress, max and secondary progress methods all
 * delegate to the bar returned by getProgressBar.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressComponent extends BaseDrawView
{
	@Override
	public View getView()
	{
		return getProgressBar();
	}
	
	public ProgressComponent(Context context)
	{
		super(context);
	}
	
	@Override
	public View createView()
	{
		// A null AttributeSet with this default style attribute gives a horizontal bar instead of
		// the default spinner.
		return new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
	}
	
	public void setProgress(int progress)
	{
		getProgressBar().setProgress(progress);
	}
	
	public int getProgress()
	{
		return getProgressBar().getProgress();
	}
	
	public void setMax(int max)
	{
		getProgressBar().setMax(max);
	}
	
	public void setSecondaryProgress(int progress)
	{
		getProgressBar().setSecondaryProgress(progress);
	}
	
	@Override
	public void onInit()
	{
	}
	
	public ProgressBar getProgressBar()
	{
		return (ProgressBar)super.getView();
	}
}
