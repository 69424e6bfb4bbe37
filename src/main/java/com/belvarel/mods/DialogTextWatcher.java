/*
 * Forwards only the after-change event, as the whole current text, and reads the owner's
 * inputCallback each time, so a callback set later still receives changes; the other two events
 * are ignored.
 */
package com.belvarel.mods;

import android.text.Editable;
import android.text.TextWatcher;

/** Hands each change of an EditTextDialog's text to its input callback. */
class DialogTextWatcher implements TextWatcher {
	final EditTextDialog owner;

	DialogTextWatcher(EditTextDialog owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (owner.inputCallback != null) owner.inputCallback.onInput(s.toString());
	}
}
