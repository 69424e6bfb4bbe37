/*
 * Singleton dictionary of XML words and symbols. The private constructor registers the operator
 * chars, the three element keywords and the three names, and getInstance pairs the instance with a
 * shared XmlHighlighter.
 */
package com.belvarel.mods;

public class ManifestDictionary extends LanguageDictionary
{
	private static ManifestDictionary instance = null;
	private static XmlHighlighter analyzer = null;

	/**
	 * Lazily creates the shared instance and XmlHighlighter, and re-attaches the highlighter on
	 * every call.
	 */
	public static ManifestDictionary getInstance()
	{
		if (instance == null) instance = new ManifestDictionary();
		if (analyzer == null) analyzer = new XmlHighlighter();
		instance.setHighlighter(analyzer);
		return instance;
	}

	/**
	 * Private, so the only instance comes from getInstance.
	 */
	private ManifestDictionary()
	{
		setOperators(symbols);
		setKeywords(elementNames);
		setNames(nodeNames);
	}

	private static final String[] elementNames = {"activity", "manifest", "application"};

	private static final String[] nodeNames = {"intent-filter", "meta", "style"};

	private static final char[] symbols = new char[] {'<', '/', '>', '=', '-'};
}
