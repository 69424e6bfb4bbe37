/*
 * Subclasses fill the operator, keyword and name lists and the highlighter through the setters;
 * complete searches keywords, then names, for the words completion offers.
 */
package com.belvarel.mods;

import java.util.ArrayList;

/** The words of a language the code editor highlights and completes, with its highlighter. */
public abstract class LanguageDictionary {
	private char[] operators = {};
	private String[] keywords = {}, names = {};
	private BaseHighlighter highlighter;

	public void setOperators(char[] operators) {
		this.operators = operators;
	}

	public void setKeywords(String[] keywords) {
		this.keywords = keywords;
	}

	public String[] getKeywords() {
		return keywords;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public String[] getNames() {
		return names;
	}

	public void setHighlighter(BaseHighlighter highlighter) {
		this.highlighter = highlighter;
	}

	public BaseHighlighter getHighlighter() {
		return highlighter;
	}

	/**
	 * Always true here; a subclass may override it.
	 */
	public boolean isEnabled() {
		return true;
	}

	/** Called as a highlight pass starts; the word lists stay as the constructor set them. */
	public void reset() {
	}

	public void endAnalysis() {
	}

	/** The keywords and names that start with prefix (ignoring case) and are longer than it. */
	public ArrayList complete(String prefix) {
		ArrayList found = new ArrayList();
		for (String[] words : new String[][] {keywords, names})
			for (String word : words)
				if (word.length() > prefix.length() && word.toLowerCase().startsWith(prefix.toLowerCase())) found.add(word);
		return found;
	}
}
