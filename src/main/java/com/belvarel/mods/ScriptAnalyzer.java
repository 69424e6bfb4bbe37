/*
 * Highlights and indents the property script. computeSpans lexes the host text into style spans
 * and collects multi-line brace pairs as indent spans. calculateIndent derives a width from
 * unclosed brackets, and reset binds the PropertyDictionary. A disabled dictionary yields one
 * style-0 span.
 */
package com.belvarel.mods;

import java.util.ArrayList;
import java.util.List;

public class ScriptAnalyzer extends BaseHighlighter
{
	@Override
	protected List computeSpans()
	{
		Host host = this.getHost();
		LanguageDictionary dictionary = this.getDictionary();
		ArrayList temp = new ArrayList(8196);
		ArrayList temp1 = new ArrayList(8196);
		ArrayList history = new ArrayList(8196);
		if (dictionary.isEnabled())
		{	
			Lexer lexer = new Lexer(new CharSequenceReader(host));
			dictionary.reset();
			TokenType previousType = null;
			// The character offset where the current token starts, advanced by the length of each
			// token's text.
			int location = 0;
			for (;;)
			{
				try
				{
					TokenType type = lexer.nextToken();
					if (type == TokenType.EOF) break;
					switch (type)
					{
						case LBRACE:
							// Each open brace is pushed with its line and position, and the
							// matching close pops it.
							history.add(new Span(lexer.getLine(), lexer.getLine(), lexer.getPosition(), lexer.getPosition()));
							addSpan(new StyleSpan(location, 2), temp);
							break;
						case RBRACE:
							int size = history.size();
							if (size > 0)
							{
								Span s = (Span) history.remove(size - 1);
								s.endLine = lexer.getLine();
								s.endPosition = lexer.getPosition();
								if (s.endLine - s.startLine > 1) temp1.add(s);
							}
							addSpan(new StyleSpan(location, 2), temp);
							break;
						case RPAREN:
						case LBRACK:
						case RBRACK:
						case COMMA:
						case EQ:
						case EQEQ:
						case SEMICOLON:
						case PLUS:
						case MINUSMINUS:
						case PLUSPLUS:
						case DIV:
						case MULT:
						case GT:
						case LT:
						case QUESTION:
						case AND:
						case ANDAND:
						case OROR:
						case OR:
						case XOR:
						case MOD:
							addSpan(new StyleSpan(location, 2), temp);
							break;
						case BOOLEAN_LITERAL:
						case NULL_LITERAL:
							addSpan(new StyleSpan(location, 1), temp);
							break;
						case CHARACTER_LITERAL:
						case STRING:
							addSpan(new StyleSpan(location, 50), temp);
							break;
						case MINUS:
						case FLOATING_POINT_LITERAL:
						case INTEGER_LITERAL:
							addSpan(new StyleSpan(location, 4), temp);
							break;
						case IDENTIFIER:
							// Identifiers that follow '{' or '.', or that equal either of two
							// fixed words, get style 1. Other identifiers add no span.
							if (previousType == TokenType.LBRACE || previousType == TokenType.DOT || lexer.getText().equals("真") || lexer.getText().equals("假"))
							{
								addSpan(new StyleSpan(location, 1), temp);
							}
							break;
						case DOT:
							if (previousType == TokenType.IDENTIFIER)
							{
								addSpan(new StyleSpan(location, 1), temp);
							}
							break;
						default:
							addSpan(new StyleSpan(location, 0), temp);
							break;
					}
					switch (type)
					{
						// Whitespace leaves previousType unchanged, so in 'a . b' the b is still
						// treated as following a dot.
						case WHITESPACE:
							break;
						case IDENTIFIER:
							lexer.getText();
							previousType = type;
							break;
						default:
							previousType = type;
					}
					location += lexer.getText().length();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// A token that fails to lex advances the offset by one character, and scanning
					// resumes.
					location++;
					continue;
				}
			}
			dictionary.endAnalysis();
			super.setIndentSpans(temp1);
			return temp;
		}
		temp.add(new StyleSpan(0, 0));
		super.setIndentSpans(temp1);
		return temp;
	}
	
	@Override
	public int calculateIndent(CharSequence buffer)
	{
		// Counts opening braces and parentheses minus closing ones over the whole buffer, at three
		// columns each: 'a{ b(' gives 6. Unbalanced closers can make the result negative.
		Lexer lexer = new Lexer(new CharSequenceReader(buffer));
		int openings = 0;
		try
		{
			for (;;)
			{
				TokenType type = lexer.nextToken();
				if (type == TokenType.EOF) break;
				switch (type)
				{
					case LBRACE:
					case LPAREN:
						openings++;
						break;
					case RBRACE:
					case RPAREN:
						openings--;
				}
			}
		}
		catch (Throwable e)
		{
			// A lexing failure stops the count, which returns the width from the tokens read so
			// far.
			e.printStackTrace();
		}
		return openings * 3;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		// Rebinds the PropertyDictionary, whose getInstance in turn attaches its own shared
		// ScriptAnalyzer.
		setDictionary(PropertyDictionary.getInstance());
	}
}
