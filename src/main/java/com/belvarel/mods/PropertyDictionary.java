/*
 * Singleton dictionary for the script that ScriptAnalyzer highlights. Its constructor registers
 * the operator symbols, the tag names as keywords and the property names, and getInstance attaches
 * one shared ScriptAnalyzer on each call.
 */
package com.belvarel.mods;

public class PropertyDictionary extends LanguageDictionary
{
	private static PropertyDictionary instance = null;
	private static ScriptAnalyzer analyzer = null;
	
	/**
	 * Called from ScriptAnalyzer.reset; the highlighter it attaches is the static one, not
	 * necessarily the caller.
	 */
	public static PropertyDictionary getInstance()
	{
		if (instance == null) instance = new PropertyDictionary();
		if (analyzer == null) analyzer = new ScriptAnalyzer();
		instance.setHighlighter(analyzer);
		return instance;
	}
	
	private PropertyDictionary()
	{
		setOperators(symbols);
		setKeywords(tagNames);
		setNames(propertyNames);
	}

	private static final String[] tagNames = {"id", "名称"};

	private static final String[] propertyNames = {
		"高度", "宽度", "内边距", "外边距",
		"左内边距", "上内边距", "右内边距", "下内边距",
		"左外边距", "上外边距", "右外边距", "下外边距",
		"X坐标", "Y坐标", "X偏移", "Y偏移",
		"可视", "可用", "可停留焦点"
	};

	private static final char[] symbols = new char[] {'{', '}', '.', ',', '=', '-'};
}
