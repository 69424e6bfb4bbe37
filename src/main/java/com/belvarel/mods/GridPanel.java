/*
 * Draws a grid of cells into a GridCanvasView's bitmap and reports touches on it. The bitmap is
 * columns times cellSize wide and rows times cellSize high. setColumns and setRows resize it,
 * while drawGrid, drawLine, setFillColor and setImagePath paint into it. Touches go to the press,
 * release and drag listeners and to a GestureDetector that forwards gesture codes through
 * GridGestureListener. createView builds the paints and the detector, so it must run before any
 * drawing or touch handling.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GridPanel extends BaseDrawView implements View.OnClickListener, View.OnTouchListener {

	private String imagePath = "";

	private int lastTouchX;
	private int lastTouchY;
	private int touchX;
	private int touchY;

	private int viewWidth;
	private int viewHeight;

	public int cellSize = 1;

	public int columns = 1;
	public int rows = 1;

	private Paint fillPaint;
	private Paint linePaint;

	private int selection = -1;

	private Typeface typeface = null;

	private OnGridClickListener clickListener;
	private OnPressListener pressListener;
	private OnReleaseListener releaseListener;
	private OnGridDragListener dragListener;
	OnGridGestureListener gestureListener;

	private GestureDetector gestureDetector;

	public GridPanel(Context ctn) {
		super(ctn);

		viewHeight = ctn.getWallpaperDesiredMinimumWidth();
		viewWidth = ctn.getWallpaperDesiredMinimumWidth();
	}

	@Override
	public void onClick(View view) {
		if(clickListener != null) {
			clickListener.onClick();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent eve) {

		// The previous position is kept so a move event can report where its segment started.
		lastTouchX = touchX;
		lastTouchY = touchY;

		touchX = (int)eve.getX();
		touchY = (int)eve.getY();

		switch(eve.getAction()) {
			// Codes 0, 1 and 2 are Android's ACTION_DOWN, ACTION_UP and ACTION_MOVE. getAction is
			// unmasked here, so other actions fall through.
			case 0: {
				// Resetting the previous position makes the first move after a press start from
				// the press point.
				lastTouchX = touchX;
				lastTouchY = touchY;
				if(pressListener != null) {
					pressListener.onPress(
						touchX, touchY);
				}
				break;
			}
			case 1: {
				lastTouchX = touchX;
				lastTouchY = touchY;
				if(releaseListener != null) {
					releaseListener.onRelease(
						touchX, touchY);
				}
				break;
			}
			case 2: {
				if(dragListener != null) {
					dragListener.onDrag(
						lastTouchX, lastTouchY,
						touchX, touchY);
				}
				break;
			}
		}

		gestureDetector.onTouchEvent(eve);

		// Returning false lets the view's own handling run, so the click listener still fires.
		return false;
	}

	@Override
	public View createView() {

		GridCanvasView view = new GridCanvasView(GridPanel.this, getContext());

		view.setOnClickListener(this);
		view.setFocusable(true);

		fillPaint = new Paint();

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStrokeWidth(1f);

		gestureDetector = new GestureDetector(
			new GridGestureListener(this));

		view.setOnTouchListener(this);

		return view;
	}

	@Override
	public void onInit() {
	}


	@Override
	public void setFillColor(int color) {
		setPaintColor(fillPaint, color);

		GridCanvasView view = (GridCanvasView)getView();

		// drawPaint floods the whole bitmap, covering any grid lines drawn before.
		view.canvas.drawPaint(fillPaint);
		view.invalidate();
	}

	// A fully transparent color clears the canvas instead of painting
	public static void setPaintColor(Paint paint, int color) {
		if((color & 0xff000000) == 0) {
			paint.setAlpha(0);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		} else {
			// Example: 0x80FF0000 keeps RGB 0xFF0000 and alpha 0x80; the mask after the shift
			// removes sign extension.
			paint.setColor(color & 0xffffff);
			paint.setAlpha((color >> 24) & 0xff);

			// Clears any CLEAR mode left by an earlier transparent color.
			paint.setXfermode(null);
		}
	}

	// Paths starting with "/" are read from the file system, others from the assets
	@Override
	public void setImagePath(String path) {
		// An empty path is stored but changes nothing.
		imagePath = path;
		try {
			if(path.length() > 0) {
				if(path.startsWith("/")) {
					GridCanvasView view = (GridCanvasView)getView();

					// Erases the bitmap so the new background image shows through it.
					setPaintColor(fillPaint, 0);
					view.canvas.drawPaint(fillPaint);

					Drawable drawable;
					try (InputStream in = new FileInputStream(path)) {
						drawable = Drawable.createFromStream(in, path);
					}

					view.setBackgroundDrawable(drawable);
					view.invalidate();
				} else {
					GridCanvasView view = (GridCanvasView)getView();

					setPaintColor(fillPaint, 0);
					view.canvas.drawPaint(fillPaint);

					Drawable drawable;
					try (InputStream in = view.getContext().getAssets().open(path)) {
						drawable = Drawable.createFromStream(in, path);
					}

					view.setBackgroundDrawable(drawable);
					view.invalidate();
				}
			}
		} catch(IOException ex) {
			// Only read failures are caught; they are printed, and the canvas stays cleared.
			ex.printStackTrace();
		}
	}

	public void setLineColor(int color) {
		setPaintColor(linePaint, color);
	}

	public void setCellSize(int size) {
		cellSize = size;
	}

	public void setColumns(int columns) {
		this.columns = columns;

		// Uses the current cellSize, so call setCellSize first; 10 columns of 32 gives 320.
		viewWidth = this.columns * cellSize;

		GridCanvasView view = (GridCanvasView)getView();

		// Resizing discards drawn content, so redraw the grid afterwards.
		view.resize(viewWidth, viewHeight);
		view.invalidate();
	}

	public void setRows(int rows) {
		this.rows = rows;

		viewHeight = this.rows * cellSize;

		GridCanvasView view = (GridCanvasView)getView();

		view.resize(viewWidth, viewHeight);
		view.invalidate();
	}

	public void drawLine(int l, int t, int r, int b) {
		GridCanvasView view = (GridCanvasView)getView();

		view.canvas.drawLine(l, t, r, b, linePaint);
		view.invalidate();
	}

	public void drawGrid() {
		// Lines sit at multiples of cellSize from 0 up to (columns-1)*cellSize. With 3 columns of
		// 10 that gives x 0, 10 and 20, each spanning the full grid height.
		for(int i = 0; i < columns; i++) {
			drawLine(i * cellSize, 0, i * cellSize, cellSize * rows);
		}

		for(int i = 0; i < rows; i++) {
			drawLine(0, i * cellSize, cellSize * columns, i * cellSize);
		}
	}

}
