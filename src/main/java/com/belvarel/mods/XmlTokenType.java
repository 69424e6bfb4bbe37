/*
 * XmlLexer returns these kinds: LT and LTMOD begin a tag as "<" and "</", GT and GTMOD end one as
 * ">" and "/>", and COMMENT also covers <!…> and <?…?>.
 */
package com.belvarel.mods;

/**
 * Describes the possible token types used for syntax highlighting.
 */
public enum XmlTokenType {
    /**
     * Special "type" to indicate end of input.
     */
    EOF,
    /**
     * Tokens consisting of only whitespace.
     */
    WHITESPACE,

    /**
     * Types used for tag matching.
     */
    LT, // <
    GT, // >
    /**
     * XmlLexer also returns this for text between tags and for a lone '/'.
     */
    IDENTIFIER, // name within < >
    STRING, // string literal
    CHARACTER_LITERAL, // single character within single quotes
    EQ, // equals sign

    /**
     * Tokens that close a matched tag.
     */
    LTMOD,
    /**
     * XmlHighlighter has no branch for COMMENT, so it gets the default style 0.
     */
    COMMENT,
    /**
     * Closes a tag including its own character; XmlHighlighter sets the span end to offset plus
     * one.
     */
    GTMOD,


}
