/*
 * Draws a card and its painted shadow inside one set of bounds. draw shrinks the bounds by
 * maxShadowSize at the sides and by 1.5 times that at the top and bottom to get the card, paints
 * four faint, offset layers under it, then paints the card on top. All drawing goes through the
 * static roundRectFactory, which must be set before the first draw. The padding helpers give the
 * same insets, so a container can pad its content to the card. The elevation is always capped at
 * maxShadowSize.
 */
package com.belvarel.mods;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A round rect with a shadow drawn inside its own bounds, for APIs without platform elevation.
 * The shadow falls downwards, so it takes half as much room again above and below as at the sides.
 */
class ShadowRoundRectDrawable extends Drawable {
	static RoundRectFactory roundRectFactory;
	// Share of the corner radius by which a corner cuts into the content: 1 - cos 45°.
	private static final double CORNER_SHARE = 1 - Math.cos(Math.toRadians(45));
	private static final int SHADOW_LAYERS = 4;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF cardRect = new RectF();
	private final RectF layerRect = new RectF();
	private final float shadowInset;
	private float radius;
	private float shadowSize;
	private float maxShadowSize;
	/**
	 * Affects only the padding helpers, not where draw places the card.
	 */
	private boolean addPaddingForCorners = true;

	ShadowRoundRectDrawable(Resources resources, int color, float radius, float elevation, float maxElevation) {
		paint.setColor(color);
		shadowPaint.setColor(0x10000000);
		// The shadow starts one dp inside the card, so no gap shows between them.
		shadowInset = resources.getDisplayMetrics().density;
		this.radius = radius;
		maxShadowSize = maxElevation;
		// The shadow never exceeds the maximum, so elevation 12 with a maximum of 8 draws an 8
		// shadow.
		shadowSize = Math.min(elevation, maxElevation);
	}

	static float calculateHorizontalPadding(float radius, float maxShadowSize, boolean addPaddingForCorners) {
		// With radius 8, a shadow of 4 and corners on: 4 + 0.293 × 8 ≈ 6.34.
		return (float) (maxShadowSize + (addPaddingForCorners ? CORNER_SHARE * radius : 0));
	}

	static float calculateVerticalPadding(float radius, float maxShadowSize, boolean addPaddingForCorners) {
		// The same with 1.5 times the shadow: 6 + 2.34 ≈ 8.34, matching draw's top and bottom
		// inset plus the corner share.
		return (float) (maxShadowSize * 1.5f + (addPaddingForCorners ? CORNER_SHARE * radius : 0));
	}

	void setAddPaddingForCorners(boolean addPaddingForCorners) {
		this.addPaddingForCorners = addPaddingForCorners;
		invalidateSelf();
	}

	void getShadowPadding(Rect into) {
		// Rounded up so the integer padding never cuts into the shadow: 6.34 and 8.34 become 7 and
		// 9.
		int h = (int) Math.ceil(calculateHorizontalPadding(radius, maxShadowSize, addPaddingForCorners));
		int v = (int) Math.ceil(calculateVerticalPadding(radius, maxShadowSize, addPaddingForCorners));
		into.set(h, v, h, v);
	}

	float getMinWidth() {
		// Fits two full corners and both side shadows: radius 8 and shadow 4 give 24 here, and 28
		// for the height.
		return 2 * (radius + maxShadowSize);
	}

	float getMinHeight() {
		return 2 * (radius + maxShadowSize * 1.5f);
	}

	void setRadius(float radius) {
		this.radius = radius;
		invalidateSelf();
	}

	float getRadius() {
		return radius;
	}

	void setElevation(float elevation) {
		shadowSize = Math.min(elevation, maxShadowSize);
		invalidateSelf();
	}

	float getElevation() {
		return shadowSize;
	}

	void setMaxElevation(float maxElevation) {
		maxShadowSize = maxElevation;
		// Lowering the maximum also lowers the current shadow; raising it leaves the current
		// shadow as it is.
		shadowSize = Math.min(shadowSize, maxElevation);
		invalidateSelf();
	}

	float getShadowSize() {
		// Returns the maximum, the amount the padding reserves, not the current shadow that
		// getElevation gives.
		return maxShadowSize;
	}

	void setColor(int color) {
		paint.setColor(color);
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		// The card sits where the padding ends: bounds 0,0,100,60 with a shadow of 4 give a card
		// at 4,6,96,54.
		cardRect.set(b.left + maxShadowSize, b.top + maxShadowSize * 1.5f, b.right - maxShadowSize, b.bottom - maxShadowSize * 1.5f);
		// Layers of faint shadow, each a little smaller, darken towards the card.
		for (int i = 0; i < SHADOW_LAYERS; i++) {
			// The spreads run from the full shadow down to a quarter of it; a shadowSize of 4
			// gives 4, 3, 2 and 1.
			float spread = shadowSize * (SHADOW_LAYERS - i) / SHADOW_LAYERS;
			layerRect.set(cardRect);
			// A negative inset grows the rect. Each layer reaches the spread minus the density
			// beyond the card, so density 2 with spread 4 extends it 2 px on every side.
			layerRect.inset(shadowInset - spread, shadowInset - spread);
			// Every layer drops by half the shadow, so more shadow shows below the card than above
			// it.
			layerRect.offset(0, shadowSize / 2);
			// The radius grows with the spread, so each layer's corners follow the card's outline.
			roundRectFactory.drawRoundRect(canvas, layerRect, radius + spread, shadowPaint);
		}
		// The card is drawn last, covering the middle of the layers.
		roundRectFactory.drawRoundRect(canvas, cardRect, radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		// Alpha and the colour filter change only the card's paint, not the shadow's.
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		paint.setColorFilter(filter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
