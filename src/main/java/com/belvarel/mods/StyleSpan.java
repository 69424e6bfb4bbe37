/*
 * An immutable pair of a text offset and a style number, produced in text order by
 * XmlHighlighter.computeSpans.
 */
package com.belvarel.mods;

/** A style run of the highlighted text: it starts at offset and lasts until the next run. */
public class StyleSpan {
	public final int offset;
	/** A style number that ColorScheme.getColorForToken turns into a colour. */
	public final int style;

	public StyleSpan(int offset, int style) {
		this.offset = offset;
		this.style = style;
	}
}
