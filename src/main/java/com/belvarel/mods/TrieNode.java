/*
 * Trie node whose value stays null unless a key ends here.
 */
package com.belvarel.mods;

public class TrieNode
{
    public Object value;
	public CharMap children = new CharMap();
}
