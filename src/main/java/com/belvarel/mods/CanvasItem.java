/*
 * A BaseDrawView whose view is a Board, a custom View holding one ARGB bitmap and a Canvas on it.
 * Public calls take board coordinates, and Board.map scales them into bitmap pixels before
 * drawing. onDraw stretches the bitmap over the view with an optional oval clip, background colour
 * and grid, and touches go through the inverse mapping before reaching the CanvasTouchListener.
 * The board starts at 1x1 with a 1x1 bitmap, so sizes should be set before drawing, because
 * resizing discards the pixels.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A drawing board. Drawing, pixel reads and touches use the board's own coordinates, sized by
 * setViewWidth/Height (or the size given to setWidth/Height), mapped onto a bitmap of its own size
 * (setBitmapWidth/Height, setColumnCount/RowCount, or setWidth/Height); the view shows the bitmap
 * stretched over its bounds, and wraps to the board size in px. A colour with alpha 0 erases.
 * Paths starting with "/" are files, others assets; an empty path draws nothing.
 */
public class CanvasItem extends BaseDrawView {

	// Set in createView, which the base constructor calls, so it has no initialiser.
	Board board;

	public CanvasItem(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		board = new Board(getContext());
		return board;
	}

	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		// Only a positive width also sets the board and bitmap width; zero or negative changes
		// only the base view.
		if (width > 0) {
			setViewWidth(width);
			setBitmapWidth(width);
		}
	}

	@Override
	public void setHeight(int height) {
		super.setHeight(height);
		if (height > 0) {
			setViewHeight(height);
			setBitmapHeight(height);
		}
	}

	public void setViewWidth(int width) {
		board.viewWidth = width;
		board.requestLayout();
	}

	public void setViewHeight(int height) {
		board.viewHeight = height;
		board.requestLayout();
	}

	/** Resizing makes a new, empty bitmap. */
	public void setBitmapWidth(int width) {
		// Keeps the current height; resize ignores a non-positive side.
		board.resize(width, board.bitmap.getHeight());
	}

	public void setBitmapHeight(int height) {
		board.resize(board.bitmap.getWidth(), height);
	}

	public void setColumnCount(int columns) { setBitmapWidth(columns); }

	public void setRowCount(int rows) { setBitmapHeight(rows); }

	public void setAntiAlias(boolean antiAlias) {
		board.paint.setAntiAlias(antiAlias);
		// One flag covers smoothing of shapes and filtering of scaled images.
		board.imagePaint.setFilterBitmap(antiAlias);
	}

	public void setCircular(boolean circular) {
		board.circular = circular;
		board.invalidate();
	}

	/** The colour shown under the bitmap, e.g. "black". */
	public void setColor(String color) {
		board.background = parseColor(color);
		board.invalidate();
	}

	public void setShowGrid(boolean show) {
		board.showGrid = show;
		board.invalidate();
	}

	public void setGridColor(int color) {
		board.gridPaint.setColor(color);
		board.invalidate();
	}

	/** Grid cell size in board coordinates. */
	public void setGridSize(int size) {
		board.gridSize = size;
		board.invalidate();
	}

	/** An offscreen board keeps its bitmap but draws nothing. */
	public void setOffscreen(boolean offscreen) {
		board.offscreen = offscreen;
		board.invalidate();
	}

	public void setOffsetY(int y) {
		board.setTranslationY(y);
	}

	/** fillRect draws with this colour; alpha 0 erases. */
	public void setPaintColor(int color) {
		DrawingPanel.applyColor(board.paint, color);
	}

	public void fillRect(int x, int y, int width, int height) {
		// e.g. a board 100 wide over a 50-pixel bitmap: fillRect(10, 0, 20, h) fills bitmap
		// columns 5 to 15.
		board.canvas.drawRect(board.map(x, y, width, height), board.paint);
		board.invalidate();
	}

	public int getPixelColor(int x, int y) {
		// Integer maths truncates: with a board 100 wide and a bitmap 50 wide, x 99 reads pixel
		// 49; a point outside the bitmap makes getPixel throw.
		return board.bitmap.getPixel(x * board.bitmap.getWidth() / board.viewWidth, y * board.bitmap.getHeight() / board.viewHeight);
	}

	public void clear() {
		board.bitmap.eraseColor(Color.TRANSPARENT);
		board.invalidate();
	}

	public void clearCanvas() { clear(); }

	/** Draws the whole image scaled into the rectangle. */
	public void drawImage(String path, int x, int y, int width, int height) {
		// A null source rectangle draws the whole decoded image.
		draw(path, null, x, y, width, height);
	}

	public void drawBitmap(String path, int x, int y, int width, int height) { drawImage(path, x, y, width, height); }

	public void drawTexture(String path, int x, int y, int width, int height) { drawImage(path, x, y, width, height); }

	public void setImage(String path, int x, int y, int width, int height) { drawImage(path, x, y, width, height); }

	/** Draws the image's source rectangle (sx, sy, sw, sh) scaled into the rectangle (dx, dy, dw, dh). */
	public void drawImageRegion(String path, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh) {
		// The source rectangle is in the image's own pixels, not board coordinates.
		draw(path, new Rect(sx, sy, sx + sw, sy + sh), dx, dy, dw, dh);
	}

	public void drawRegion(String path, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh) { drawImageRegion(path, dx, dy, dw, dh, sx, sy, sw, sh); }

	private void draw(String path, Rect source, int x, int y, int width, int height) {
		// An empty path returns before any stream is opened.
		if (path.length() == 0) {
			return;
		}
		// try-with-resources closes the stream; a missing file or asset lands in the catch and
		// draws nothing.
		try (InputStream in = path.startsWith("/") ? new FileInputStream(path) : getContext().getAssets().open(path)) {
			board.canvas.drawBitmap(BitmapFactory.decodeStream(in), source, board.map(x, y, width, height), board.imagePaint);
			board.invalidate();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Writes the bitmap at its own size: format 0 is PNG, others JPEG. */
	public void saveImage(String path, int format) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// Quality 100 applies to JPEG; PNG is lossless and ignores it.
			board.bitmap.compress(format == 0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Gets every touch with its position in board coordinates. */
	public void setCanvasTouchListener(CanvasTouchListener listener) {
		board.listener = listener;
	}

	static class Board extends View {

		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		/**
		 * This one Canvas is re-pointed at each new bitmap by resize.
		 */
		final Canvas canvas = new Canvas(bitmap);
		final Paint paint = new Paint();
		final Paint imagePaint = new Paint();
		final Paint gridPaint = new Paint();
		/**
		 * Board size starts at 1 so the divisions in map, getPixelColor and onTouchEvent have a
		 * non-zero divisor.
		 */
		int viewWidth = 1;
		int viewHeight = 1;
		int background;
		int gridSize;
		boolean circular;
		boolean showGrid;
		boolean offscreen;
		CanvasTouchListener listener;

		Board(Context context) {
			super(context);
			// Pixel art scales without blending unless setAntiAlias(true).
			imagePaint.setFilterBitmap(false);
		}

		void resize(int width, int height) {
			// A zero or negative side leaves the old bitmap and its pixels in place.
			if (width > 0 && height > 0) {
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				canvas.setBitmap(bitmap);
				invalidate();
			}
		}

		/** A rectangle in board coordinates, in bitmap pixels. */
		RectF map(float x, float y, float width, float height) {
			// Bitmap pixels per board unit; e.g. a 200-pixel bitmap over a board 100 wide gives 2,
			// so (10, 10, 5, 5) maps to (20, 20, 30, 30).
			float sx = bitmap.getWidth() / (float) viewWidth, sy = bitmap.getHeight() / (float) viewHeight;
			return new RectF(x * sx, y * sy, (x + width) * sx, (y + height) * sy);
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			// The board size is taken as px unless the parent's spec forces or caps it.
			setMeasuredDimension(resolveSize(viewWidth, widthSpec), resolveSize(viewHeight, heightSpec));
		}

		@Override
		protected void onDraw(Canvas c) {
			if (offscreen) {
				return;
			}
			// The clip is set first so the background and the bitmap are both cut to the oval.
			if (circular) {
				Path clip = new Path();
				clip.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
				c.clipPath(clip);
			}
			// Painted under the bitmap so erased, transparent pixels show this colour.
			c.drawColor(background);
			c.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), imagePaint);
			if (showGrid && gridSize > 0) {
				float sx = getWidth() / (float) viewWidth, sy = getHeight() / (float) viewHeight;
				// Lines fall every gridSize board units, scaled to view pixels; e.g. a board 16
				// wide, gridSize 4 and a view of 320 px give x at 0, 80, 160, 240, 320.
				for (int i = 0; i <= viewWidth; i += gridSize) {
					c.drawLine(i * sx, 0, i * sx, getHeight(), gridPaint);
				}
				for (int j = 0; j <= viewHeight; j += gridSize) {
					c.drawLine(0, j * sy, getWidth(), j * sy, gridPaint);
				}
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (listener != null) {
				// Inverse of the view stretch: a view of 320 px over a board 16 wide turns a touch
				// at x 100 into 100 * 16 / 320 = 5.
				listener.onCanvasTouch(event.getAction(), event.getPointerCount(), (int) (event.getX() * viewWidth / getWidth()), (int) (event.getY() * viewHeight / getHeight()));
			}
			// Returning true claims the whole gesture, so move and up events keep arriving even
			// with no listener.
			return true;
		}
	}
}
