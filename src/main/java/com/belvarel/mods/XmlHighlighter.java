/*
 * Tokenises the buffer with XmlLexer and turns each token into a StyleSpan at its start offset.
 * Alongside this, a stack of open tags pairs each opening token with the next closing one to build
 * indent spans. computeSpans returns the style spans and passes the pairs to the base class
 * through setIndentSpans. calculateIndent lexes a piece of text again and counts openings minus
 * closings. reset restores the ManifestDictionary singleton, which computeSpans casts
 * getDictionary to.
 */
package com.belvarel.mods;

import java.util.ArrayList;
import java.util.List;

/**
 * Does syntax highlighting for tag markup and collects the spans between matching tags.
 */
public class XmlHighlighter extends BaseHighlighter {
    @Override
    protected List computeSpans() {
        int offset = 0; // Global input string offset.

        HTMLEditorBuffer buffer = getBuffer();
        ManifestDictionary dictionary = (ManifestDictionary) getDictionary();

        List spans = new ArrayList(8196);
        List indentSpans = new ArrayList(1024);
        List matchingTags = new ArrayList(1024);

        // When the dictionary is disabled, the result is a single style-0 span and an empty indent
        // list, so callers always get at least one span.
        if (!dictionary.isEnabled()) {
            // This one span at offset 0 covers the whole buffer, because a run lasts until the
            // next one.
            spans.add(new StyleSpan(0, 0));
            super.setIndentSpans(indentSpans);
            return spans;
        }

        XmlLexer lexer = new XmlLexer(new CharSequenceReader(buffer));
        dictionary.reset();
        XmlTokenType t;
        // Starts as null, so the very first token never counts as following a tag opener.
        XmlTokenType lt = null;
        while (true) {
            try {
                t = lexer.nextToken();
                if (t == XmlTokenType.EOF) {
                    break;
                }
                // Style spans use the offset summed from token lengths, while indent pairs use
                // lexer positions and lines.
                if (t == XmlTokenType.LT) {
                    // matchingTags is used as a stack. Each opening tag pushes a span whose start
                    // and end are equal until a closing token pops it.
                    matchingTags.add(new Span(lexer.getPosition(), lexer.getPosition(), lexer.getLine(), lexer.getLine()));
                    // Openers take style 1, the same as the tag name after them, so "<" and the
                    // name share one style.
                    addSpan(new StyleSpan(offset, 1), spans);
                } else if (t == XmlTokenType.LTMOD || t == XmlTokenType.GTMOD) {
                    int size = matchingTags.size();
                    if (size > 0) {
                        // A closing token pops the most recent open tag. With an empty stack it is
                        // still styled but pairs with nothing.
                        Span span = (Span)matchingTags.remove(--size);
                        span.end = lexer.getPosition();
                        span.endLine = lexer.getLine();
                        if (t == XmlTokenType.GTMOD) {
                            // For GTMOD the end is one past the lexer offset, so it covers the
                            // closing character.
                            span.end = lexer.getPosition() + 1;
                        }
                        
                        // Pairs one character long or shorter are dropped. For example, start 10
                        // and end 11 give no indent span.
                        if (span.end - span.start > 1) {
                            indentSpans.add(span);
                        }
                    }
                    addSpan(new StyleSpan(offset, 1), spans);
                } else if (t == XmlTokenType.STRING || t == XmlTokenType.CHARACTER_LITERAL) {
                    // Style numbers are the token types that ColorScheme.getColorForToken maps: 50
                    // is STRING, 1 is KEYWORD, 2 is OPERATOR and 0 is FOREGROUND.
                    addSpan(new StyleSpan(offset, 50), spans);
                } else if (t == XmlTokenType.IDENTIFIER) {
                    // Only names that directly follow an opening tag are highlighted.
                    if (lt == XmlTokenType.LT || lt == XmlTokenType.LTMOD) {
                        // Other identifiers get no span and keep the style before them. For <a
                        // href="x">, the tokens are "<" style 1, then "a" style 1, then the space
                        // style 0. href follows an IDENTIFIER, since whitespace is skipped in lt,
                        // so it gets no span and stays style 0.
                        addSpan(new StyleSpan(offset, 1), spans);
                    }
                } else if (t == XmlTokenType.GT) {
                    // A plain GT styles the token but leaves the open tag on the stack for a later
                    // LTMOD or GTMOD to pop.
                    addSpan(new StyleSpan(offset, 1), spans);
                } else if (t == XmlTokenType.EQ) {
                    addSpan(new StyleSpan(offset, 2), spans);
                } else {
                    addSpan(new StyleSpan(offset, 0), spans);
                }

                // lt keeps the last non-whitespace token, so a name separated from "<" by spaces
                // still counts as following it.
                switch (t) {
                    case WHITESPACE:
                        break;
                    default:
                        lt = t;
                }

                // Spans above use the token's start offset, so the offset must advance only after
                // they are added.
                offset += lexer.getText().length();
            } catch (Exception e) {
                e.printStackTrace();
                // After a lexer exception the offset moves one character and lexing continues.
                // Tags still open at EOF never reach indentSpans.
                offset += 1;
            }
        }
        // Pairs are added in closing order: for <a><b></b></a>, the b pair comes before the a
        // pair.
        super.setIndentSpans(indentSpans);
        return spans;
    }
    
    @Override
    public int calculateIndent(CharSequence s) {
        // Each opener counts +1 and each closer -1, and the result is four per net open tag. For
        // example, "<a><b>" gives 8, "<a></a>" and "<br/>" give 0, and "</a>" gives -4.
        XmlLexer lexer = new XmlLexer(new CharSequenceReader(s));
        XmlTokenType t;
        int indent = 0;
        try {
            while (true) {
                t = lexer.nextToken();
                if (t == XmlTokenType.EOF) {
                    break;
                }
                if (t == XmlTokenType.LT) {
                    ++indent;
                }
                else if (t == XmlTokenType.LTMOD || t == XmlTokenType.GTMOD) {
                    --indent;
                }
            }
        } catch (Throwable th) {
            // A lexer failure stops the counting, and the indent reached so far is still returned.
            th.printStackTrace();
        }

        return indent * 4;

    }

    @Override
    public void reset() {
        super.reset();
        // Restores the ManifestDictionary singleton after the base reset.
        setDictionary(ManifestDictionary.getInstance());
    }
}
