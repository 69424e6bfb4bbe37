/*
 * Prefix tree from strings to values, with one TrieNode per character and each node's children
 * kept in a CharMap. maxLength lets get reject keys longer than any key stored without walking the
 * tree.
 */
package com.belvarel.mods;

public class Trie
{
	public TrieNode root = new TrieNode();
	private int maxLength = 0;

	public void put(String s, Object value)
	{
		maxLength = Math.max(s.length(), maxLength);
		insert(root, s, 0, s.length(), value);
	}
	
	public void put(CharSequence s, int position, int length, Object value)
	{
		maxLength = Math.max(maxLength, length);
		insert(root, s, position, length, value);
	}
	
	public Object get(CharSequence s, int position, int length)
	{
		// A lookup of 5 characters when the longest key has 4 returns null at once.
		if (length > maxLength) return null;
		return find(root, s, position, length);
	}

	private Object find(TrieNode node, CharSequence s, int position, int length)
	{
		// Only a key's last node holds its value: after put("ab"), get on "a" returns null. A
		// length of 0 returns root.value.
		if (length == 0) return node.value;
		char key = s.charAt(position);
		TrieNode next = (TrieNode) node.children.get(key);
		if (next == null) return null;
		return find(next, s, position + 1, length - 1);
	}

	private void insert(TrieNode node, CharSequence s, int position, int length, Object value)
	{
		char key = s.charAt(position);
		TrieNode next = (TrieNode) node.children.get(key);
		if (next == null)
		{
			next = new TrieNode();
			node.children.put(key, next);
		}
		if (length == 1)
		{
			next.value = value;
		}
		else
		{
			insert(next, s, position + 1, length - 1, value);
		}
	}
}
