/*
 * Draws one round rect for a shadow drawable. It first copies the bounds into the impl's shared
 * tempRect and draws from that copy.
 */
package com.belvarel.mods;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the round rects of every ShadowRoundRectDrawable, with the corner radius capped at half
 * the shorter side.
 */
class RoundRectFactory {
	private final LegacyElevationImpl impl;

	RoundRectFactory(LegacyElevationImpl impl) {
		this.impl = impl;
	}

	void drawRoundRect(Canvas canvas, RectF bounds, float radius, Paint paint) {
		RectF rect = impl.tempRect;
		rect.set(bounds);
		// A 40 by 20 rect with radius 16 gets corners of 10.
		float r = Math.min(radius, Math.min(rect.width(), rect.height()) / 2);
		canvas.drawRoundRect(rect, r, r, paint);
	}
}
