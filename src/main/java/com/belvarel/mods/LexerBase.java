/*
 * Holds the whole input as one string with a cursor over it. begin marks where a token starts;
 * next, peek, take and the skip helpers move its end; getText, getPosition and getLine then report
 * the token. Lines are counted as next passes each '\n', so every move of end must go through
 * next.
 */
package com.belvarel.mods;

/**
 * What Lexer and XmlLexer share: the text read from the reader, the current token's start, end and
 * line. The tokens of a lexer cover every character of the text, one after the other.
 */
abstract class LexerBase {
	private final String text;
	private int start, end, line, startLine;

	LexerBase(CharSequenceReader reader) {
		StringBuilder read = new StringBuilder();
		char[] buffer = new char[4096];
		// Reads the reader to its end in 4096-character chunks before any token is made, so the
		// text never changes afterwards.
		for (int n; (n = reader.read(buffer, 0, buffer.length)) != -1; ) read.append(buffer, 0, n);
		text = read.toString();
	}

	/** Starts the next token; false at the end of the text. */
	protected boolean begin() {
		start = end;
		// The line is saved at the token's start, so a comment spanning several lines reports the
		// line it began on.
		startLine = line;
		return end < text.length();
	}

	/** The next character, or -1 at the end. */
	protected int peek() {
		return end < text.length() ? text.charAt(end) : -1;
	}

	/**
	 * Precondition: peek is not -1. Past the end, charAt throws.
	 */
	protected char next() {
		char c = text.charAt(end++);
		if (c == '\n') line++;
		return c;
	}

	protected boolean take(char c) {
		if (peek() != c) return false;
		next();
		return true;
	}

	protected void skipWhitespace() {
		while (Character.isWhitespace(peek())) next();
	}

	/** Moves past the next occurrence of marker, or to the end of the text. */
	protected void skipPast(String marker) {
		int i = text.indexOf(marker, end);
		int stop = i < 0 ? text.length() : i + marker.length();
		while (end < stop) next();
	}

	/** The rest of a quoted literal; Java-like literals end at a line break and know backslash escapes. */
	protected void skipQuoted(char quote, boolean java) {
		while (peek() != quote && peek() != -1 && !(java && peek() == '\n'))
			if (next() == '\\' && java && peek() != -1 && peek() != '\n') next();
		// The closing quote is taken only if it is there; at a line break or the end the token
		// stops before it.
		take(quote);
	}

	public int getLine() {
		return startLine;
	}

	/** Offset of the current token's first character. */
	public int getPosition() {
		return start;
	}

	public String getText() {
		return text.substring(start, end);
	}
}
