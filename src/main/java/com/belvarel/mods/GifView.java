/*
 * Shows an asset image in the ImageView made by createView. From API 28 ImageDecoder decodes it
 * and an animated result is played; older systems use BaseDrawView.loadDrawable.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.io.IOException;

/**
 * Plays an animated GIF from the assets; before Android 9 it shows the first frame.
 */
public class GifView extends BaseDrawView
{
	public GifView(Context context)
	{
		super(context);
	}

	@Override
	public View createView()
	{
		return new android.widget.ImageView(getContext());
	}

	public void setSource(String path)
	{
		android.widget.ImageView view = (android.widget.ImageView)getView();
		// ImageDecoder and AnimatedImageDrawable exist from API 28 on.
		if (Build.VERSION.SDK_INT < 28)
		{
			view.setImageDrawable(loadDrawable(getContext(), path));
			return;
		}
		try
		{
			Drawable gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getContext().getAssets(), path));
			view.setImageDrawable(gif);
			// An animated drawable stays on its first frame until start is called.
			if (gif instanceof AnimatedImageDrawable) ((AnimatedImageDrawable)gif).start();
		}
		catch (IOException e)
		{
			// A failed decode clears the view instead of leaving the previous image.
			view.setImageDrawable(null);
		}
	}
}
