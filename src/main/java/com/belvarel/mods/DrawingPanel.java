/*
 * Grid drawing surface: createView builds a DrawingView that wraps an off-screen bitmap, and every
 * drawing method paints into that bitmap's canvas and then invalidates the view. Touch events
 * arrive in onTouch, which tracks the previous and current points and notifies the down, up and
 * move listeners. When touch is enabled, each move also paints the grid cell under the finger,
 * either as a filled square or as an image. Each event is finally passed to a GestureDetector,
 * which reports through GestureDispatcher to gestureListener. createView must run before any
 * drawing call, because the paints and the view are created there, and cellSize should be set
 * before setColumns or setRows, which multiply by it.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DrawingPanel extends BaseDrawView implements View.OnClickListener, View.OnTouchListener {

    GestureListener gestureListener;

    /**
     * 0 fills the touched cell with the stroke paint, 1 draws imagePath into it, and other values
     * paint nothing.
     */
    public int drawMode = 0;
    public int color = Color.BLACK;
    public String imagePath = "";
    public int rows = 1;
    public int columns = 1;
    public int cellSize = 1;
    /**
     * Gates only cell painting on move; the listeners and gestures are still notified when it is
     * false.
     */
    public boolean touchEnabled = true;

    private String imageSource = "";
    private int backgroundColor = -1;
    private int canvasWidth;
    private int canvasHeight;
    private Paint fillPaint;
    private Paint strokePaint;
    private Typeface typeface = null;
    private GestureDetector gestureDetector;

    private int previousX;
    private int previousY;

    private int currentX;

    private int currentY;

    private ClickListener clickListener;

    public DrawingPanel(Context ac) {
        super(ac);
        // Both dimensions start from the same value, which matches the square bitmap DrawingView
        // first creates, until setColumns or setRows recompute them.
        this.canvasHeight = ac.getWallpaperDesiredMinimumWidth();
        this.canvasWidth = ac.getWallpaperDesiredMinimumWidth();
    }

    public static void applyColor(Paint paint, int color) {

        // A color with zero alpha switches the paint to CLEAR, so drawing with it erases pixels to
        // transparent rather than doing nothing.
        if ((color & 0xff000000) == 0) {
            paint.setAlpha(0);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            // setColor also sets alpha, so the alpha from the top byte must be applied after it.
            paint.setColor(color & 0x00ffffff);
            // The mask is needed because >> keeps the sign: 0xFF000000 >> 24 is -1, and masking
            // gives 255. Example: 0x80FF0000 gives RGB 0xFF0000 with alpha 128.
            int a = ((color >> 24) & 0x000000ff);
            paint.setAlpha(a);
            paint.setXfermode(null);
        }
    }

    @Override
    public void onClick(View view)
    {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    private TouchDownListener touchDownListener;
    private MoveListener moveListener;

    private TouchUpListener touchUpListener;

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // The old current point becomes the previous point before the new coordinates are read, so
        // a move reports the segment since the last event.
        previousX = currentX;
        previousY = currentY;

        currentX = (int)event.getX();
        currentY = (int)event.getY();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resetting on down keeps the first move of a new touch from reporting a segment
                // that starts where the last touch ended.
                previousX = currentX;
                previousY = currentY;
                if (touchDownListener != null) {
                    touchDownListener.onTouchDown(currentX, currentY);
                }
                break;
            case MotionEvent.ACTION_UP:

                previousX = currentX;
                previousY = currentY;
                if (touchUpListener != null) {
                    touchUpListener.onTouchUp(currentX, currentY);
                }
                break;
            case MotionEvent.ACTION_MOVE:

                if (moveListener != null) {
                    moveListener.onMove(previousX, previousY, currentX, currentY);
                }

                if (touchEnabled) {

                    for (int i = 0; i < columns; ++i) {
                        for (int j = 0; j < rows; ++j) {
                            // Example: cellSize 20 and a touch at (45, 10) match only i 2 and j 0,
                            // so cell (40, 0, 20, 20) is painted. Only moves paint, so a tap alone
                            // leaves the grid unchanged.
                            if (currentX >= i * cellSize && currentX < i * cellSize + cellSize && currentY >= j * cellSize && currentY < j * cellSize + cellSize) {
                                if (drawMode == 0) {
                                    fillRect(i * cellSize, j * cellSize, cellSize, cellSize);
                                }
                                if (drawMode == 1) {
                                    drawImage(imagePath, i * cellSize, j * cellSize, cellSize, cellSize);
                                }
                            }
                        }
                    }
                }

                break;
        }

        // Every event, down included, must reach the detector for it to recognise taps, flings and
        // scrolls.
        gestureDetector.onTouchEvent(event);

        // Returning false lets the view's own touch handling run as well, which is what produces
        // the click that reaches onClick.
        return false;
    }

    @Override
    public View createView() {

        DrawingView view = new DrawingView(this, getContext());
        view.setOnClickListener(this);
        view.setFocusable(true);
        
        // fillPaint floods the whole bitmap in setFillColor and setBackgroundImage, while
        // strokePaint draws the cells.
        fillPaint = new Paint();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(1.0f);
        
        gestureDetector = new GestureDetector(new GestureDispatcher(this));

        // View always registers touch down and up events!
        view.setOnTouchListener(this);

        return view;
    }

    public void setTouchEnabled(boolean editable) {
        this.touchEnabled = editable;
    }

    public void setDrawEnabled(boolean editable) { setTouchEnabled(editable); }

    @Override
    public void setFillColor(int color) {
        applyColor(fillPaint, color);
        // getView must return the DrawingView built in createView; drawPaint then covers the whole
        // bitmap, and a zero-alpha color clears it.
        DrawingView view = (DrawingView) getView();
        view.canvas.drawPaint(fillPaint);
        view.invalidate();
    }

    @Override
    public void setBackgroundImage(String fileName) {
        // The name is recorded even when empty, but an empty name changes nothing on screen.
        imageSource = fileName;
        try {
            if (fileName.length() > 0) {
                // Absolute path: read from the file system.
                if (fileName.startsWith("/")) {
                    final DrawingView view = (DrawingView) getView();
                    // The bitmap is cleared to transparent first, because the view draws its
                    // background drawable beneath the bitmap and an opaque bitmap would hide the
                    // image. If opening the file then fails, the bitmap stays cleared.
                    applyColor(fillPaint, 0);
                    view.canvas.drawPaint(fillPaint);
                    try (InputStream in = new FileInputStream(fileName)) {
                        view.setBackgroundDrawable(Drawable.createFromStream(in, fileName));
                    }
                    view.invalidate();
                }
                else {
                    // Read from the assets.
                    final DrawingView view = (DrawingView) getView();
                    applyColor(fillPaint, 0);
                    view.canvas.drawPaint(fillPaint);
                    try (InputStream in = view.getContext().getAssets().open(fileName)) {
                        view.setBackgroundDrawable(Drawable.createFromStream(in, fileName));
                    }
                    view.invalidate();
                }

            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * fillRect draws with this paint too; drawImage does not, so images keep their own colours.
     */
    public void setStrokeColor(int color) {
        this.color = color;
        applyColor(strokePaint, this.color);
    }

    public void setPaintColor(int color) { setStrokeColor(color); }

    public void setCellSize(int size) {
        this.cellSize = size;
    }

    public void setColumns(int columns) {
        this.columns = columns;
        // Example: cellSize 20 and 10 columns give a width of 200. resize makes a new blank
        // bitmap, so anything drawn earlier is lost.
        canvasWidth = this.columns * cellSize;
        DrawingView view = (DrawingView)getView();
        view.resize(canvasWidth, canvasHeight);
        view.invalidate();
    }

    public void setRows(int rows) {
        this.rows = rows;
        canvasHeight = this.rows * cellSize;
        DrawingView view = (DrawingView)getView();
        view.resize(canvasWidth, canvasHeight);
        view.invalidate();
    }

    public void saveBitmap(String path) {
        DrawingView view = (DrawingView)getView();
        try{
            FileOutputStream out = new FileOutputStream(new File(path));
            // Errors are printed, not thrown, so callers cannot tell whether the file was written.
            view.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getPixel(int x, int y) {
        DrawingView view = (DrawingView)getView();
        // Reads the drawn bitmap only, not the background drawable; the point must lie inside the
        // bitmap's current size.
        int color = view.bitmap.getPixel(x, y);
        return color;
    }

    public void fillRect(int x, int y, int width, int height) {
        DrawingView view = (DrawingView)getView();
        Rect rect = new Rect();
        rect.left = x;
        rect.top = y;
        rect.right = x + width;
        rect.bottom = y + height;
        // Paint fills by default, so the rectangle is solid; its right and bottom edges sit at x +
        // width and y + height.
        view.canvas.drawRect(rect, strokePaint);
        view.invalidate();
    }

    public void setDrawMode(int mode) {
        this.drawMode = mode;
    }

    public void drawImage(String fileName, int x, int y, int width, int height) {
        try {
            if (fileName.length() > 0) {
                // Relative path: read from the assets.
                if (!fileName.startsWith("/")) {
                    Bitmap blitBitmap;
                    try (InputStream in = getContext().getResources().getAssets().open(fileName)) {
                        // The image is decoded again on every call, and each move in image mode
                        // triggers one such call.
                        blitBitmap = BitmapFactory.decodeStream(in);
                    }
                    Rect rect = new Rect();
                    rect.left = x;
                    rect.top = y;
                    rect.right = x + width;
                    rect.bottom = y + height;
                    DrawingView view = (DrawingView)getView();
                    // With a null source rectangle the whole image is stretched to fit the target
                    // cell.
                    view.canvas.drawBitmap(blitBitmap, null, rect, null);
                    view.invalidate();
                }
                else {
                    File file = new File(fileName);
                    // A missing absolute file is skipped silently, with nothing drawn and nothing
                    // printed.
                    if (file.exists()) {
                        Bitmap blitBitmap = BitmapFactory.decodeFile(fileName);
                        Rect rect = new Rect();
                        rect.left = x;
                        rect.top = y;
                        rect.right = x + width;
                        rect.bottom = y + height;
                        DrawingView view = (DrawingView)getView();
                        view.canvas.drawBitmap(blitBitmap, null, rect, null);
                        view.invalidate();
                    }
                }

            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setOnTouchUpListener(TouchUpListener listener) {
        this.touchUpListener = listener;
    }

    public void setOnMoveListener(MoveListener listener) {
        this.moveListener = listener;
    }

    @Override
    public void onResume() {
    }
}
