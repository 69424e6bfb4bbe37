package com.belvarel.mods;

/** Told by EditorView of each edit the user makes. */
public interface EditorTextListener {
	/** Text holding a line break was inserted between start and end. */
	void onNewLine(String text, int start, int end);

	/** The text between start and end was deleted. */
	void onDelete(CharSequence text, int start, int end);

	/** count characters were inserted; caret is the offset just after them. */
	void onAdd(CharSequence text, int caret, int count);
}
