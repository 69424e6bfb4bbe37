/*
 * Gives a plain Button the TextWrapper API plus press and release hooks. The constructor strips
 * the button's default sizing and look, then attaches one touch listener that reports down and up
 * events to whichever colour listeners are stored at that moment. Several setter names route to
 * the same click action or clickable flag.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Wraps a Button stripped of its default minimum size, background, padding and press animation,
 * so the sizes and colours set on it are what shows.
 */
public class ButtonWrapper extends TextWrapper
{
	private ColorSelectListener pressListener;
	private ColorConfirmListener releaseListener;

	public ButtonWrapper(Context context)
	{
		super(context);
		Button button = getButton();
		button.setMinWidth(0);
		button.setMinHeight(0);
		button.setMinimumWidth(0);
		button.setMinimumHeight(0);
		button.setBackground(null);
		button.setPadding(0, 0, 0, 0);
		button.setStateListAnimator(null);
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs after the hooks; both hooks get 0 as result and the button's id.
		button.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN && pressListener != null) pressListener.onSelect(0, v.getId());
			if (event.getAction() == MotionEvent.ACTION_UP && releaseListener != null) releaseListener.onConfirm(0, v.getId());
			return false;
		});
	}

	@Override
	public View createView()
	{
		return new Button(getContext());
	}

	public Button getButton()
	{
		// The cast holds because createView returns a Button.
		return (Button)super.getTextView();
	}

	public Button getButtonView()
	{
		return getButton();
	}

	public void setOnClick(ClickAction action)
	{
		setClickAction(action);
	}

	public void setOnClickListener(ClickAction action)
	{
		setClickAction(action);
	}

	public void setListener(ClickAction action)
	{
		setClickAction(action);
	}

	/**
	 * Called when the button is pressed down.
	 */
	public void setListener(ColorSelectListener listener)
	{
		pressListener = listener;
	}

	/**
	 * Called when the button is released.
	 */
	public void setListener(ColorConfirmListener listener)
	{
		releaseListener = listener;
	}

	public void setIconPath(String path)
	{
		setImagePath(path);
	}

	/**
	 * Disabling also clears clickable, while setPressable only changes the wrapper's clickable
	 * setting.
	 */
	public void setActive(boolean active)
	{
		getButton().setEnabled(active);
		getButton().setClickable(active);
	}

	public void setPressable(boolean pressable)
	{
		setClickable(pressable);
	}
}
