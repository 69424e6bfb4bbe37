/*
 * Holds the off-screen bitmap and canvas that DrawingPanel draws into. onDraw copies that bitmap
 * onto the screen at the origin.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class DrawingView extends View {

    final DrawingPanel owner;

    protected Bitmap bitmap;
    protected Canvas canvas;

    public DrawingView(DrawingPanel owner, Context context) {
        super(context);
        this.owner = owner;
        bitmap = Bitmap.createBitmap(context.getWallpaperDesiredMinimumWidth(), context.getWallpaperDesiredMinimumWidth(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public void resize(int w, int h) {
        // The same Canvas object is pointed at the new blank bitmap, so DrawingPanel's view.canvas
        // reference stays valid while the old drawing is discarded.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
