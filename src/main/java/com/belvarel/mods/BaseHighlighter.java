/*
 * Holds the buffer being highlighted, the language dictionary and the block list between calls.
 * highlight stores the buffer first, so getBuffer and getHost return it while computeSpans runs. A
 * subclass records blocks with setIndentSpans, and reset starts the list over.
 */
package com.belvarel.mods;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a text into style runs (StyleSpans) and blocks (Spans) for the code editor. A subclass
 * overrides computeSpans and calculateIndent. The constructor leaves the dictionary unset: the
 * editor calls reset() after the dictionary's getInstance() returns.
 */
public abstract class BaseHighlighter {
	private HTMLEditorBuffer buffer;
	private LanguageDictionary dictionary;
	private List indentSpans = new ArrayList();

	/** The style runs of text, in order; getIndentSpans() then holds the blocks found. */
	public List highlight(HTMLEditorBuffer text) {
		buffer = text;
		return computeSpans();
	}

	/** The style runs (StyleSpans) of the buffer. */
	protected List computeSpans() {
		return new ArrayList();
	}

	public HTMLEditorBuffer getBuffer() {
		return buffer;
	}

	public Host getHost() {
		return getBuffer();
	}

	public LanguageDictionary getDictionary() {
		return dictionary;
	}

	public void setDictionary(LanguageDictionary dictionary) {
		this.dictionary = dictionary;
	}

	/** Adds span unless the run before it already has its style. */
	public void addSpan(StyleSpan span, List spans) {
		// Keeps only the first of adjacent runs with the same style: runs styled A, A, B are
		// stored as A and B.
		if (spans.isEmpty() || ((StyleSpan) spans.get(spans.size() - 1)).style != span.style) spans.add(span);
	}

	public void setIndentSpans(List spans) {
		indentSpans = spans;
	}

	public List getIndentSpans() {
		return indentSpans;
	}

	/** The indent in spaces that the openers and closers of text add up to. */
	public int calculateIndent(CharSequence text) {
		return 0;
	}

	/** Drops the blocks of the last pass. */
	public void reset() {
		// A new list rather than clear(), so a list handed out earlier by getIndentSpans keeps its
		// contents.
		indentSpans = new ArrayList();
	}
}
