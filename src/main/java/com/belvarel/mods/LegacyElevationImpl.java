/*
 * Styles a card without platform elevation by drawing the shadow itself, with a
 * ShadowRoundRectDrawable set as the background. The drawable owns the radius, elevation, color
 * and corner flag. After each change that alters the shadow geometry, updatePadding copies its
 * shadow padding and minimum size onto the card. Methods that read or change the look cast the
 * background, so initialize must run first.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

class LegacyElevationImpl implements ElevationImpl {
	/**
	 * Package-visible scratch rectangle; init hands this instance to the RoundRectFactory.
	 */
	final RectF tempRect = new RectF();
	
	@Override
	public void init() {
		// Stores the factory in a static field, so it applies to every ShadowRoundRectDrawable in
		// the process.
		ShadowRoundRectDrawable.roundRectFactory = new RoundRectFactory(this);
	}
	
	@Override
	public void initialize(CardHost cardView, Context context, int color, float radius, float elevation, float maxElevation) {
		final ShadowRoundRectDrawable background = createBackground(context, color, radius, elevation, maxElevation);
		// Set before updatePadding so the first padding reflects the card's corner-overlap
		// setting.
		background.setAddPaddingForCorners(cardView.getPreventCornerOverlap());
		cardView.setBackgroundDrawable(background);
		updatePadding(cardView);
	}
	
	ShadowRoundRectDrawable createBackground(Context context, int color, float radius, float elevation, float maxElevation) {
		return new ShadowRoundRectDrawable(context.getResources(), color, radius, elevation, maxElevation);
	}
	
	public void updatePadding(CardHost cardView) {
		Rect shadowPadding = new Rect();
		getBackground(cardView).getShadowPadding(shadowPadding);
		((View) cardView).setMinimumHeight((int) Math.ceil(getMinHeight(cardView)));
		((View) cardView).setMinimumWidth((int) Math.ceil(getMinWidth(cardView)));
		cardView.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
	}
	
	@Override
	public void onCompatPaddingChange(CardHost cardView) {
	}
	
	@Override
	public void onPreventCornerOverlapChange(CardHost cardView) {
		// Copies the new flag into the drawable, then recomputes padding from it.
		getBackground(cardView).setAddPaddingForCorners(cardView.getPreventCornerOverlap());
		updatePadding(cardView);
	}
	
	@Override
	public void setBackgroundColor(CardHost cardView, int color) {
		getBackground(cardView).setColor(color);
	}
	
	@Override
	public void setRadius(CardHost cardView, float radius) {
		getBackground(cardView).setRadius(radius);
		updatePadding(cardView);
	}
	
	@Override
	public float getRadius(CardHost cardView) {
		return getBackground(cardView).getRadius();
	}
	
	@Override
	public void setMaxElevation(CardHost cardView, float value) {
		getBackground(cardView).setMaxElevation(value);
		updatePadding(cardView);
	}
	
	@Override
	public float getMinWidth(CardHost cardView) {
		return getBackground(cardView).getMinWidth();
	}
	
	@Override
	public float getMinHeight(CardHost cardView) {
		return getBackground(cardView).getMinHeight();
	}
	
	@Override
	public void setElevation(CardHost cardView, float elevation) {
		getBackground(cardView).setElevation(elevation);
	}
	
	@Override
	public float getElevation(CardHost cardView) {
		return getBackground(cardView).getElevation();
	}
	
	private ShadowRoundRectDrawable getBackground(CardHost cardView) {
		return (ShadowRoundRectDrawable) cardView.getBackground();
	}
	
	@Override
	public float getShadowSize(CardHost cardView) {
		return getBackground(cardView).getShadowSize();
	}
}
