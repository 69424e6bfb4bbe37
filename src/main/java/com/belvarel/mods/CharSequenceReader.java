/*
 * Streams a CharSequence through the Reader API by copying characters from a moving position; the
 * constructor keeps the sequence it is given, and close does nothing.
 */
package com.belvarel.mods;

import java.io.Reader;

/** A Reader over a CharSequence. */
public class CharSequenceReader extends Reader {
	private final CharSequence text;
	private int position;

	public CharSequenceReader(CharSequence text) {
		this.text = text;
	}

	@Override
	public int read(char[] buffer, int offset, int length) {
		// Returns -1 at the end of the text, and at once for an empty sequence.
		if (position >= text.length()) return -1;
		int n = Math.min(length, text.length() - position);
		for (int i = 0; i < n; i++) buffer[offset + i] = text.charAt(position++);
		return n;
	}

	@Override
	public void close() {
	}
}
