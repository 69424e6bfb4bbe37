/*
 * Only afterTextChanged acts, once per change, passing on the finished text as a String.
 */
package com.belvarel.mods;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of an InputField's text to the field's TextChangeListener.
 */
class InputTextWatcher implements TextWatcher
{
	private final InputField field;

	InputTextWatcher(InputField field)
	{
		this.field = field;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// The listener is read on each change, so one set after this watcher was added still
		// counts; while it is null, changes are ignored.
		if (field.listener != null) field.listener.onTextChanged(s.toString());
	}
}
