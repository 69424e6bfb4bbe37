package com.belvarel.mods;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Container whose view and child container are both the same CardFrame.
 */
public class CardContainer extends ViewContainer {
	@Override
	public View getView() {
		return getCardView();
	}

	@Override
	public ViewGroup getContainer() {
		return getCardView();
	}

	public CardFrame getCardView() {
		// Uses super to avoid recursing through the overridden getContainer; the cast relies on
		// createView making a CardFrame.
		return (CardFrame)super.getContainer();
	}

	public CardContainer(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		return new CardFrame(getContext());
	}
	
	@Override
	public void setElevation(final int elevation) {
		getCardView().setCardElevation(dpToPx(elevation));
	}

	@Override
	public void setBackgroundColor(final int color) {
		getCardView().setCardBackgroundColor(color);
	}

	/**
	 * The card's own background draws the corners; a radius over half the card's size makes it round.
	 */
	@Override
	public void setCornerRadius(int radius) {
		getCardView().setRadius(dpToPx(radius));
	}

	/**
	 * The stroke goes on the foreground, so the card keeps its own background.
	 */
	@Override
	public void setBorderWidth(int width) {
		GradientDrawable stroke = new GradientDrawable();
		stroke.setCornerRadius(getCardView().getRadius());
		stroke.setStroke(dpToPx(width), Color.BLACK);
		getCardView().setForeground(stroke);
	}

	/**
	 * The press ripple on the card. The card takes no touch itself: inside a list row the row's
	 * press reaches it, and the list's item click and long click get the finger.
	 */
	public void setCardClickable(boolean clickable) {
		TypedArray ripple = getContext().obtainStyledAttributes(new int[] {android.R.attr.selectableItemBackground});
		getCardView().setForeground(clickable ? ripple.getDrawable(0) : null);
		ripple.recycle();
	}

	public void setColor(int color) {
		setBackgroundColor(color);
	}

	@Override
	public void refresh() {
	}
}
