/*
 * A view that shows an offscreen bitmap. GridPanel draws into it through the shared canvas field,
 * and onDraw just draws that bitmap when one exists.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class GridCanvasView extends View {

	final GridPanel owner;

	protected Bitmap bitmap;
	protected Canvas canvas;

	@Override
	protected void onDraw(Canvas canvas) {
		if(bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
	}

	public GridCanvasView(GridPanel owner, Context ctn) {
		super(ctn);

		this.owner = owner;

		// Initial bitmap; resize replaces it once the grid size is known.
		bitmap = Bitmap.createBitmap(ctn.getWallpaperDesiredMinimumWidth(), ctn.getWallpaperDesiredMinimumWidth(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	public void resize(int width, int height) {
		// Pointing the existing canvas at a new blank bitmap discards everything drawn so far.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas.setBitmap(bitmap);
	}

}
