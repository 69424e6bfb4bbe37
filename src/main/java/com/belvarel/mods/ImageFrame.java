/*
 * Creates an Android ImageView as its view and sends the path setters setImageAsset and loadImage
 * through setImagePath, which loads with BaseDrawView.loadDrawable. The other setters change the
 * ImageView's resource, bounds and scale type directly.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;

/**
 * Wraps an Android ImageView; image paths starting with "/" are files, others assets.
 */
public class ImageFrame extends BaseDrawView
{
	public ImageFrame(Context context)
	{
		super(context);
	}

	@Override
	public View createView()
	{
		return new android.widget.ImageView(getContext());
	}

	public android.widget.ImageView getImageView()
	{
		// The cast holds because createView returns an android.widget.ImageView.
		return (android.widget.ImageView)super.getView();
	}

	/**
	 * Sets the image shown, not the background.
	 */
	@Override
	public void setImagePath(String path)
	{
		getImageView().setImageDrawable(loadDrawable(getContext(), path));
	}

	public void setImageAsset(String path)
	{
		setImagePath(path);
	}

	public void loadImage(String path)
	{
		setImagePath(path);
	}

	public void setImageResource(int id)
	{
		getImageView().setImageResource(id);
	}

	public void setAdjustBounds(boolean adjust)
	{
		getImageView().setAdjustViewBounds(adjust);
	}

	public void setCenterCrop(boolean crop)
	{
		getImageView().setScaleType(crop ? android.widget.ImageView.ScaleType.CENTER_CROP : android.widget.ImageView.ScaleType.FIT_CENTER);
	}

	/**
	 * A scale type by its android:scaleType number: 0 matrix, 1 fitXY, 2 fitStart, 3 fitCenter,
	 * 4 fitEnd, 5 center, 6 centerCrop, 7 centerInside.
	 */
	public void setDisplayMode(int mode)
	{
		// Relies on ScaleType's declaration order matching those numbers; a mode outside 0 to 7
		// throws ArrayIndexOutOfBoundsException.
		getImageView().setScaleType(android.widget.ImageView.ScaleType.values()[mode]);
	}
}
