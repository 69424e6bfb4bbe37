/*
 * Styles a card view with the platform's own elevation. A RoundedColorDrawable supplies the
 * rounded, colored background, the view is clipped to its outline, and native elevation draws the
 * shadow. The drawable also holds the radius and shadow size, which the getters read back and
 * updatePadding turns into content padding. Every method except init, setElevation and
 * getElevation casts the background to RoundedColorDrawable, so initialize must run first.
 */
package com.belvarel.mods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

@SuppressLint("NewApi")
class ElevationImplApi21 implements ElevationImpl {
	
	@Override
	public void init() {
	}
	
	@Override
	public void initialize(CardHost cardView, Context context, int color, float radius, float elevation, float maxElevation) {
		RoundedColorDrawable background = new RoundedColorDrawable(color, radius);
		cardView.setBackgroundDrawable(background);
		View view = (View) cardView;
		// Clips the view's content to its outline.
		view.setClipToOutline(true);
		view.setElevation(elevation);
		// Goes through setMaxElevation so the padding is computed right away as well.
		setMaxElevation(cardView, maxElevation);
	}
	
	@Override
	public void setRadius(CardHost cardView, float radius) {
		((RoundedColorDrawable) cardView.getBackground()).setRadius(radius);
	}
	
	@Override
	public void setMaxElevation(CardHost cardView, float value) {
		((RoundedColorDrawable) cardView.getBackground()).setPadding(value, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
		updatePadding(cardView);
	}
	
	@Override
	public float getRadius(CardHost cardView) {
		return ((RoundedColorDrawable) cardView.getBackground()).getRadius();
	}
	
	@Override
	public float getMinWidth(CardHost cardView) {
		// Leaves shadow room on both sides; a shadow size of 8 gives 16.
		return getShadowSize(cardView) * 2;
	}
	
	@Override
	public float getMinHeight(CardHost cardView) {
		return getShadowSize(cardView) * 2;
	}
	
	@Override
	public float getShadowSize(CardHost cardView) {
		return ((RoundedColorDrawable) cardView.getBackground()).getShadowSize();
	}
	
	@Override
	public void setElevation(CardHost cardView, float elevation) {
		((View) cardView).setElevation(elevation);
	}
	
	@Override
	public float getElevation(CardHost cardView) {
		return ((View) cardView).getElevation();
	}
	
	public void updatePadding(CardHost cardView) {
		// Without compat padding, no room is reserved for the shadow.
		if (!cardView.getUseCompatPadding()) {
			cardView.setShadowPadding(0, 0, 0, 0);
			return;
		}
		float radius = getRadius(cardView);
		float maxShadowSize = getShadowSize(cardView);
		// Rounded up to whole pixels, so 5.2 becomes 6.
		int hPadding = (int) Math.ceil(ShadowRoundRectDrawable.calculateHorizontalPadding(radius, maxShadowSize, cardView.getPreventCornerOverlap()));
		int vPadding = (int) Math.ceil(ShadowRoundRectDrawable.calculateVerticalPadding(radius, maxShadowSize, cardView.getPreventCornerOverlap()));
		cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
	}
	
	@Override
	public void onCompatPaddingChange(CardHost cardView) {
		// Re-applies the current shadow size so the drawable and the padding pick up the changed
		// flag.
		setMaxElevation(cardView, getShadowSize(cardView));
	}
	
	@Override
	public void onPreventCornerOverlapChange(CardHost cardView) {
		setMaxElevation(cardView, getShadowSize(cardView));
	}
	
	@Override
	public void setBackgroundColor(CardHost cardView, int color) {
		((RoundedColorDrawable) cardView.getBackground()).setColor(color);
	}
}
