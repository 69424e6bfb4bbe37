/*
 * A mutable record of a matched region: character offsets start and end, plus the lines where the
 * region opens and closes.
 */
package com.belvarel.mods;

/** A block of text between a matching opener and closer, found by a highlighter. */
public class Span {
	public int start, end, startLine, endLine, endPosition;

	public Span(int start, int end, int startLine, int endLine) {
		this.start = start;
		this.end = end;
		this.startLine = startLine;
		this.endLine = endLine;
	}
}
