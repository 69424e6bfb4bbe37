/*
 * A TextWrapper whose view is a Switch, with check changes routed to one of two optional actions.
 * The listener set in the constructor checks the silent flag first. This lets setMode change the
 * state from code without firing actions, while user toggles still fire them.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Wraps a Switch; turning it on calls the SettingOnAction, turning it off the SettingOffAction.
 */
public class SwitchWrapper extends TextWrapper
{
	private SettingOnAction onAction;
	private SettingOffAction offAction;
	/**
	 * True only while setMode runs; the listener returns early while it is set.
	 */
	private boolean silent;

	public SwitchWrapper(Context context)
	{
		super(context);
		getCompoundButton().setOnCheckedChangeListener((button, checked) -> {
			if (silent) return;
			if (checked && onAction != null) onAction.onAction();
			if (!checked && offAction != null) offAction.onDisabled();
		});
	}

	@Override
	public View createView()
	{
		return new Switch(getContext());
	}

	public CompoundButton getCompoundButton()
	{
		return (CompoundButton)super.getTextView();
	}

	/**
	 * Sets the state without calling either action.
	 */
	public void setMode(boolean checked)
	{
		silent = true;
		getCompoundButton().setChecked(checked);
		silent = false;
	}

	/**
	 * The two overloads are chosen by argument type, so a bare null literal is ambiguous and needs
	 * a cast to clear either action.
	 */
	public void setClickAction(SettingOnAction action)
	{
		onAction = action;
	}

	public void setClickAction(SettingOffAction action)
	{
		offAction = action;
	}
}
