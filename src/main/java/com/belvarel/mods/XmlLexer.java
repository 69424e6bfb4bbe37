/*
 * Splits XML into one token per nextToken call, reading through LexerBase's begin, next, take and
 * peek on a shared position. Callers loop until EOF and read each token's text from the lexer, and
 * joining those texts gives the input back.
 */
package com.belvarel.mods;

/** Splits tag markup (XML) into XmlTokenTypes. */
public class XmlLexer extends LexerBase {
	public XmlLexer(CharSequenceReader reader) {
		super(reader);
	}

	public XmlTokenType nextToken() {
		if (!begin()) return XmlTokenType.EOF;
		char c = next();
		if (Character.isWhitespace(c)) {
			skipWhitespace();
			return XmlTokenType.WHITESPACE;
		}
		switch (c) {
			case '<':
				if (take('/')) return XmlTokenType.LTMOD;
				if (take('!')) {
					// <!-- comment --> or <!DOCTYPE …>
					skipPast(take('-') && take('-') ? "-->" : ">");
					return XmlTokenType.COMMENT;
				}
				if (take('?')) {
					skipPast("?>");
					return XmlTokenType.COMMENT;
				}
				return XmlTokenType.LT;
			case '>': return XmlTokenType.GT;
			case '=': return XmlTokenType.EQ;
			case '"': skipQuoted('"', false); return XmlTokenType.STRING;
			case '\'': skipQuoted('\'', false); return XmlTokenType.CHARACTER_LITERAL;
			case '/':
				if (take('>')) return XmlTokenType.GTMOD;
		}
		while (peek() != -1 && !Character.isWhitespace(peek()) && "<>=\"'/".indexOf(peek()) < 0) next();
		return XmlTokenType.IDENTIFIER;
	}
}
