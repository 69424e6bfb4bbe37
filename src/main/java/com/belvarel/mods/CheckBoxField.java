/*
 * A SwitchWrapper whose view is a CheckBox; both setCheckedListener overloads hand their action to
 * the inherited setClickAction.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

/**
 * A check box with the switch's on and off actions.
 */
public class CheckBoxField extends SwitchWrapper
{
	public CheckBoxField(Context context)
	{
		super(context);
	}

	@Override
	public View createView()
	{
		return new CheckBox(getContext());
	}

	public CheckBox getCheckBox()
	{
		// The cast holds because createView returns a CheckBox.
		return (CheckBox)super.getCompoundButton();
	}

	public void setCheckedListener(SettingOnAction action)
	{
		setClickAction(action);
	}

	public void setCheckedListener(SettingOffAction action)
	{
		setClickAction(action);
	}
}
