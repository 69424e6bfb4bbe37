/*
 * A FrameLayout card whose background, corners and shadow are drawn by one ElevationImpl shared by
 * all frames, picked by API level and initialised once in a static block. The frame is the
 * CardHost the impl works on. Shadow insets come back through setShadowPadding, which adds the
 * stored content padding before setting the real padding, so outside padding calls never overwrite
 * the shadow's room.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.widget.FrameLayout;

/**
 * A frame with rounded corners and a shadow. Its padding is the content padding plus the room the
 * shadow needs.
 */
public class CardFrame extends FrameLayout implements CardHost {
	static final ElevationImpl IMPL = Build.VERSION.SDK_INT >= 21 ? new ElevationImplApi21() : new LegacyElevationImpl();

	static {
		IMPL.init();
	}

	private final Rect contentPadding = new Rect();

	public CardFrame(Context context) {
		super(context);
		// White, square and flat until the card's setters say otherwise.
		IMPL.initialize(this, context, Color.WHITE, 0, 0, 0);
	}

	public void setCardBackgroundColor(int color) {
		IMPL.setBackgroundColor(this, color);
	}

	public void setCardElevation(float elevation) {
		// The shadow never grows past the maximum, so the maximum follows a larger elevation.
		if (elevation > IMPL.getShadowSize(this)) {
			IMPL.setMaxElevation(this, elevation);
		}
		IMPL.setElevation(this, elevation);
	}

	public void setRadius(float radius) {
		IMPL.setRadius(this, radius);
	}

	public float getRadius() {
		return IMPL.getRadius(this);
	}

	public void setContentPadding(int left, int top, int right, int bottom) {
		contentPadding.set(left, top, right, bottom);
		// The content padding is stored before the impl runs, so setShadowPadding adds the new
		// values.
		IMPL.updatePadding(this);
	}

	/**
	 * Padding set from outside is content padding; the shadow's room is added to it.
	 */
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		setContentPadding(left, top, right, bottom);
	}

	@Override
	public boolean getUseCompatPadding() {
		// Fixed answers for the impl: no compat padding, and corner overlap is always prevented.
		return false;
	}

	@Override
	public boolean getPreventCornerOverlap() {
		return true;
	}

	@Override
	public void setShadowPadding(int left, int top, int right, int bottom) {
		// super is needed because this class's own setPadding treats its arguments as content
		// padding.
		super.setPadding(left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
	}
}
