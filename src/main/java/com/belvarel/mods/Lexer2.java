package com.belvarel.mods;

/** Splits tag markup (XML) into TokenType2s. */
public class Lexer2 extends LexerBase {
	public Lexer2(CharSequenceReader reader) {
		super(reader);
	}

	public TokenType2 nextToken() {
		if (!begin()) return TokenType2.EOF;
		char c = next();
		if (Character.isWhitespace(c)) {
			skipWhitespace();
			return TokenType2.WHITESPACE;
		}
		switch (c) {
			case '<':
				if (take('/')) return TokenType2.LTMOD;
				if (take('!')) {
					// <!-- comment --> or <!DOCTYPE …>
					skipPast(take('-') && take('-') ? "-->" : ">");
					return TokenType2.COMMENT;
				}
				if (take('?')) {
					skipPast("?>");
					return TokenType2.COMMENT;
				}
				return TokenType2.LT;
			case '>': return TokenType2.GT;
			case '=': return TokenType2.EQ;
			case '"': skipQuoted('"', false); return TokenType2.STRING;
			case '\'': skipQuoted('\'', false); return TokenType2.CHARACTER_LITERAL;
			case '/':
				if (take('>')) return TokenType2.GTMOD;
		}
		while (peek() != -1 && !Character.isWhitespace(peek()) && "<>=\"'/".indexOf(peek()) < 0) next();
		return TokenType2.IDENTIFIER;
	}

	public int getOffset() {
		return getPosition();
	}

	public String getTokenText() {
		return getText();
	}
}
