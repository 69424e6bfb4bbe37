/*
 * Fills a round rect of one colour that follows the drawable's bounds. Every change to the bounds,
 * radius or padding rebuilds rect, and draw and getOutline both use it, so the outline the
 * platform shadows matches the fill. setPadding decides whether rect is inset by
 * ShadowRoundRectDrawable's padding formulas. setAlpha and setColorFilter change only the paint.
 */
package com.belvarel.mods;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A round rect of one colour for cards whose shadow the platform draws. The radius is capped at
 * half the shorter side, so a large radius makes a pill or a circle.
 */
class RoundedColorDrawable extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private float radius;
	/**
	 * The shadow size given to setPadding; getShadowSize returns it, and the inset uses it.
	 */
	private float padding;
	private boolean useCompatPadding;
	private boolean preventCornerOverlap;

	RoundedColorDrawable(int color, float radius) {
		paint.setColor(color);
		this.radius = radius;
	}

	void setRadius(float radius) {
		this.radius = radius;
		updateRect(getBounds());
	}

	float getRadius() {
		return radius;
	}

	float getShadowSize() {
		return padding;
	}

	void setPadding(float padding, boolean useCompatPadding, boolean preventCornerOverlap) {
		this.padding = padding;
		this.useCompatPadding = useCompatPadding;
		this.preventCornerOverlap = preventCornerOverlap;
		updateRect(getBounds());
	}

	void setColor(int color) {
		paint.setColor(color);
		invalidateSelf();
	}

	private void updateRect(Rect bounds) {
		rect.set(bounds);
		// With compat padding the shadow is kept inside the bounds, so the card shrinks by it.
		if (useCompatPadding) {
			// With radius 8, padding 4 and preventCornerOverlap true, the insets are about 6.34
			// horizontally and 8.34 vertically.
			rect.inset(ShadowRoundRectDrawable.calculateHorizontalPadding(radius, padding, preventCornerOverlap), ShadowRoundRectDrawable.calculateVerticalPadding(radius, padding, preventCornerOverlap));
		}
		// Without compat padding, the rect is the bounds themselves.
		invalidateSelf();
	}

	private float cornerRadius() {
		// Worked out on every call, so a radius of 100 on a 60 by 40 rect gives corners of 20.
		return Math.min(radius, Math.min(rect.width(), rect.height()) / 2);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		updateRect(bounds);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(rect, cornerRadius(), cornerRadius(), paint);
	}

	@Override
	public void getOutline(Outline outline) {
		// The edges are rounded to whole pixels; the radius is not.
		outline.setRoundRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom), cornerRadius());
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		paint.setColorFilter(filter);
	}

	@Override
	public int getOpacity() {
		// Always translucent, since the rounded corners leave pixels uncovered.
		return PixelFormat.TRANSLUCENT;
	}
}
