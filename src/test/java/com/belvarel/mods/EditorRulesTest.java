/*
 * Tests CodeEditorView, both lexers, and the dictionaries' highlighters and completion with no
 * activity screens. editor() wipes the test folder, writes one file and opens it in a bare editor
 * view. runs() turns a highlighter's span list into "text:style" pairs that the assertions compare
 * as one string.
 */
package com.belvarel.mods;

import static org.junit.Assert.*;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the editor's jobs rest on: lexing, styles and colours, completion, history, lines, saving, indent. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest
{
	static final String DIR = "/sdcard/编辑器测试";

	static CodeEditorView editor(String name, String text)
	{
		ShellTestSupport.clean(DIR);
		FileHelper.writeText(DIR + "/" + name, text);
		CodeEditorView view = new CodeEditorView(Robolectric.buildActivity(Activity.class).setup().get());
		view.openFile(DIR + "/" + name);
		return view;
	}

	/** "text:style" for each style run. */
	static String runs(CodeEditorView view, BaseHighlighter highlighter)
	{
		// Each span runs from its offset to the next span's offset, or to the end of the text for
		// the last span; a span at 0 followed by one at 1 yields "{:2".
		List spans = highlighter.highlight(view.document);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < spans.size(); i++) {
			StyleSpan span = (StyleSpan) spans.get(i);
			int end = i + 1 < spans.size() ? ((StyleSpan) spans.get(i + 1)).offset : view.length();
			out.append(view.getText().subSequence(span.offset, end)).append(':').append(span.style).append(' ');
		}
		return out.toString().trim();
	}

	@Test
	public void lexersCoverEveryCharacter() throws Exception
	{
		// The input ends in an unterminated string and includes ^ ~ @, so odd input must still be
		// tokenised, and joining every token's text must rebuild it exactly.
		String code = "{\"a\\\"b\": [1, 2.5e3, true, null, 'c'] /* x */ // y\n a==b && c++ -- d ^ ~ @ \"open\n";
		StringBuilder seen = new StringBuilder();
		Lexer lexer = new Lexer(new CharSequenceReader(code));
		List<TokenType> types = new ArrayList<>();
		for (TokenType t; (t = lexer.nextToken()) != TokenType.EOF; types.add(t)) seen.append(lexer.getText());
		assertEquals(code, seen.toString());
		assertTrue(types.containsAll(Arrays.asList(TokenType.STRING, TokenType.FLOATING_POINT_LITERAL, TokenType.BOOLEAN_LITERAL,
			TokenType.NULL_LITERAL, TokenType.CHARACTER_LITERAL, TokenType.COMMENT, TokenType.EQEQ, TokenType.ANDAND, TokenType.OTHER)));

		// Besides the tag tokens, this covers <?…?> and <!-- … --> as comments, "<g/>" ending in
		// GTMOD, "</a>" starting with LTMOD, a lone '/' and an unterminated string at the end.
		String xml = "<?xml version=\"1.0\"?>\n<!-- <a> -->\n<a b='c' d=\"e/f\">t x</a>\n<g/> / \"open";
		seen.setLength(0);
		XmlLexer xmlLexer = new XmlLexer(new CharSequenceReader(xml));
		List<XmlTokenType> xmlTypes = new ArrayList<>();
		for (XmlTokenType t; (t = xmlLexer.nextToken()) != XmlTokenType.EOF; xmlTypes.add(t)) seen.append(xmlLexer.getText());
		assertEquals(xml, seen.toString());
		assertEquals(Arrays.asList(XmlTokenType.COMMENT, XmlTokenType.WHITESPACE, XmlTokenType.COMMENT, XmlTokenType.WHITESPACE, XmlTokenType.LT,
			XmlTokenType.IDENTIFIER, XmlTokenType.WHITESPACE, XmlTokenType.IDENTIFIER, XmlTokenType.EQ, XmlTokenType.CHARACTER_LITERAL), xmlTypes.subList(0, 10));
		assertTrue(xmlTypes.containsAll(Arrays.asList(XmlTokenType.LTMOD, XmlTokenType.GTMOD, XmlTokenType.GT, XmlTokenType.STRING)));
	}

	@Test
	public void highlightersGiveStyleRunsThatTheSchemeColours()
	{
		CodeEditorView json = editor("a.json", "{\"k\": -1, \"v\": 真}");
		assertEquals("{:2 \"k\":50 : :0 -1:4 ,:2  :0 \"v\":50 : :0 真:1 }:2", runs(json, PropertyDictionary.getInstance().getHighlighter()));
		CodeEditorView xml = editor("a.xml", "<a b=\"c\">t</a>");
		// One run can span several tokens: ">t</a>" stays style 1 because no new span starts
		// inside it.
		assertEquals("<a:1  b:0 =:2 \"c\":50 >t</a>:1", runs(xml, ManifestDictionary.getInstance().getHighlighter()));
		xml.setKeywordColor(0xFF000001);
		xml.setStringColor(0xFF000002);
		xml.refresh();
		// Offset 1 is the 'a' in a style-1 run and offset 6 is the 'c' in the style-50 run, so
		// styles 1 and 50 take the keyword and string colours.
		assertEquals(0xFF000001, EditorScreenTest.colorAt(xml, 1));
		assertEquals(0xFF000002, EditorScreenTest.colorAt(xml, 6));
	}

	@Test
	public void completionOffersLongerDictionaryWordsStartingWithThePrefix()
	{
		// Matching ignores case ("x" finds "X坐标") and leaves out the typed word itself, so an
		// exact "名称" gives nothing.
		assertEquals(Arrays.asList("X坐标", "X偏移"), PropertyDictionary.getInstance().complete("x"));
		assertEquals(Arrays.asList("名称"), PropertyDictionary.getInstance().complete("名"));
		assertEquals(Arrays.asList(), PropertyDictionary.getInstance().complete("名称"));
		assertEquals(Arrays.asList("activity", "application"), ManifestDictionary.getInstance().complete("A"));
	}

	@Test
	public void undoAndRedoGoInOrderAndANewEditDropsTheRedoneSteps()
	{
		CodeEditorView view = editor("a.txt", "a");
		view.setSelection(1);
		view.insert("b");
		view.insert("c");
		view.setSelection(0, 3);
		// Replacing the selected "abc" with "d" is one step, so one undo restores "abc", and the
		// third of the next three undos finds no history left.
		view.insert("d");
		view.undo();
		assertEquals("abc", view.getText().toString());
		view.undo();
		view.undo();
		view.undo();
		assertEquals("a", view.getText().toString());
		view.redo();
		assertEquals("ab", view.getText().toString());
		// Typing after a redo drops the step that would re-add "c", so the next redo does nothing;
		// setCode then clears the history altogether.
		view.insert("e");
		view.redo();
		assertEquals("abe", view.getText().toString());
		view.setCode("z");
		view.undo();
		assertEquals("z", view.getText().toString());
	}

	@Test
	public void goToLineTakesLinesOneToTheLastAndThrowsOutsideThem()
	{
		CodeEditorView view = editor("a.txt", "one\ntwo\n");
		view.goToLine(1);
		assertEquals(0, view.getSelectionStart());
		// The text has three lines, and the third is empty after the last newline at offset 7, so
		// it starts at 8; getCaretRow counts rows from 0.
		view.goToLine(3);
		assertEquals(8, view.getSelectionStart());
		assertEquals(2, view.getCaretRow());
		for (int line : new int[] {0, 4}) {
			try {
				view.goToLine(line);
				fail();
			} catch (IndexOutOfBoundsException expected) {
				assertEquals(8, view.getSelectionStart());
			}
		}
	}

	@Test
	public void saveWritesExactlyTheText()
	{
		CodeEditorView view = editor("a.txt", "x");
		// CRLF, a tab, trailing spaces and non-ASCII symbols must all come through the save
		// unchanged.
		view.setCode("首行\r\n\ttab  \n§≥“”");
		view.save();
		assertEquals("首行\r\n\ttab  \n§≥“”", FileHelper.readText(DIR + "/a.txt"));
	}

	@Test
	public void formatIndentsByTheHighlightersOpenersAndClosers()
	{
		CodeEditorView json = editor("a.json", "{\n  \"a\": {\n\"b\": (1)\n    },\n\"c\": 2\n}");
		json.format();
		// Each line's leading whitespace becomes three spaces per depth in JSON, so the two spaces
		// before "a" become three, and the (1) leaves the depth unchanged.
		assertEquals("{\n   \"a\": {\n      \"b\": (1)\n   },\n   \"c\": 2\n}", json.getText().toString());
		CodeEditorView xml = editor("a.xml", "<?xml version=\"1.0\"?>\n<a>\n<b/>\n<c>\n</c>\n</a>");
		xml.format();
		// In XML the step is four spaces, and neither the <?…?> line nor the self-closing <b/>
		// deepens the lines after it.
		assertEquals("<?xml version=\"1.0\"?>\n<a>\n    <b/>\n    <c>\n    </c>\n</a>", xml.getText().toString());
		// The whole format is a single undo step.
		xml.undo();
		assertEquals("<?xml version=\"1.0\"?>\n<a>\n<b/>\n<c>\n</c>\n</a>", xml.getText().toString());
	}
}
