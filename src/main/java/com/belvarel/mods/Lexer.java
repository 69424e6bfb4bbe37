/*
 * Turns the reader's text into one TokenType per call to nextToken, while LexerBase keeps the
 * cursor. After each call, getText, getPosition and getLine describe the token just returned. Each
 * call starts a token and reads one character, and that character picks the case: a whitespace
 * run, a word, a number, a quoted literal, a comment, or an operator of one or two characters.
 * Callers loop until EOF.
 */
package com.belvarel.mods;

/** Splits brace/JSON-like and Java-like text into TokenTypes. */
public class Lexer extends LexerBase {
	public Lexer(CharSequenceReader reader) {
		super(reader);
	}

	public TokenType nextToken() {
		// begin must run first on every call, so that getText covers only this token.
		if (!begin()) return TokenType.EOF;
		char c = next();
		if (Character.isWhitespace(c)) {
			skipWhitespace();
			return TokenType.WHITESPACE;
		}
		if (Character.isJavaIdentifierStart(c)) {
			while (Character.isJavaIdentifierPart(peek())) next();
			// true, false and null are told apart from identifiers only by the whole word.
			String word = getText();
			return word.equals("true") || word.equals("false") ? TokenType.BOOLEAN_LITERAL
				: word.equals("null") ? TokenType.NULL_LITERAL : TokenType.IDENTIFIER;
		}
		if (Character.isDigit(c)) {
			boolean point = false;
			// Letters are taken too, so 10L or 0x1F stay one token. Only the first dot joins, so
			// 1.2.3 gives 1.2 as floating point, then a DOT, then the integer 3.
			while (Character.isLetterOrDigit(peek()) || peek() == '.' && !point)
				if (next() == '.') point = true;
			return point ? TokenType.FLOATING_POINT_LITERAL : TokenType.INTEGER_LITERAL;
		}
		switch (c) {
			// Both quote kinds use the Java rules, so an unclosed literal stops at the line break.
			case '"': skipQuoted('"', true); return TokenType.STRING;
			case '\'': skipQuoted('\'', true); return TokenType.CHARACTER_LITERAL;
			case '/':
				if (take('/')) {
					skipPast("\n");
					return TokenType.COMMENT;
				}
				if (take('*')) {
					skipPast("*/");
					return TokenType.COMMENT;
				}
				return TokenType.DIV;
			// Only doubled characters combine, so <=, != and += each come out as two tokens.
			case '=': return take('=') ? TokenType.EQEQ : TokenType.EQ;
			case '+': return take('+') ? TokenType.PLUSPLUS : TokenType.PLUS;
			case '-': return take('-') ? TokenType.MINUSMINUS : TokenType.MINUS;
			case '&': return take('&') ? TokenType.ANDAND : TokenType.AND;
			case '|': return take('|') ? TokenType.OROR : TokenType.OR;
			case '.': return TokenType.DOT;
			case ',': return TokenType.COMMA;
			case ';': return TokenType.SEMICOLON;
			case '{': return TokenType.LBRACE;
			case '}': return TokenType.RBRACE;
			case '(': return TokenType.LPAREN;
			case ')': return TokenType.RPAREN;
			case '[': return TokenType.LBRACK;
			case ']': return TokenType.RBRACK;
			case '*': return TokenType.MULT;
			case '%': return TokenType.MOD;
			case '>': return TokenType.GT;
			case '<': return TokenType.LT;
			case '?': return TokenType.QUESTION;
			case '^': return TokenType.XOR;
			// Any other character, such as '!', ':' or '#', becomes a one-character OTHER token,
			// so no input stops the lexer.
			default: return TokenType.OTHER;
		}
	}
}
