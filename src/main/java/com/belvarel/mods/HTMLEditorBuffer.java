/*
 * Reads straight through to the EditorView's current getText() on every call, so it keeps no copy
 * and always reflects the latest edit.
 */
package com.belvarel.mods;

/** The live text of an EditorView, as highlighters and the editor helpers read it. */
public class HTMLEditorBuffer implements Host {
	private final EditorView editor;

	HTMLEditorBuffer(EditorView editor) {
		this.editor = editor;
	}

	@Override
	public int length() {
		return editor.getText().length();
	}

	/** Outside the text (e.g. -1) this is a line break, so a word walk stops there. */
	@Override
	public char charAt(int index) {
		return index < 0 || index >= length() ? '\n' : editor.getText().charAt(index);
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return editor.getText().subSequence(start, end);
	}

	@Override
	public String toString() {
		return editor.getText().toString();
	}

	/** The row (0-based line; the editor does not wrap) that holds offset. */
	public int findRowNumber(int offset) {
		int row = 0;
		// Example: in "ab\ncd", offset 4 counts the one break at 2, giving row 1; an offset past
		// the end is clamped to the length.
		for (int i = Math.min(offset, length()) - 1; i >= 0; i--)
			if (charAt(i) == '\n') row++;
		return row;
	}
}
