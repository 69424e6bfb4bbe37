package com.belvarel.mods;

/** The text a highlighter reads; HTMLEditorBuffer is the one kind. */
public interface Host extends CharSequence {
}
