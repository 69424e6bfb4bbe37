/*
 * Maps chars to objects through 64 chained buckets. put overwrites the value of a key already
 * present or appends a new entry at the chain's tail, and get walks the chain.
 */
package com.belvarel.mods;

public class CharMap
{
		
	public CharMap()
	{
		buckets = new CharMapEntry[1 << 6];
		lastEntries = new CharMapEntry[1 << 6];
	}
	
	/**
	 * The shifted and multiplied term is a multiple of 64 and stays positive for any char, so the
	 * index is the char's low six bits: 'a' (97) gives 33.
	 */
	private static int hash(int hashCode)
	{
        int mixed = hashCode << 6;
        return Math.abs((((hashCode & 1) != 0) ? 3 : 1) * mixed ^ hashCode) % 64;
	}

	public Object get(char ch)
	{	
		int bucketIndex = hash((int) ch);
		for (CharMapEntry entry = buckets[bucketIndex]; entry != null ; entry = entry.next)
		{
			if (entry.key == ch)
				return entry.value;
		}
		return null;
	}
	
	private CharMapEntry findEntry(char ch, int bucketIndex)
	{
		for (CharMapEntry entry = buckets[bucketIndex]; entry != null ; entry = entry.next)
		{
			if (entry.key == ch)
				return entry;
		}
		return null;
	}

	public void put(char ch, Object obj)
	{
		int bucketIndex = hash((int) ch);
		// A null tail means the bucket is empty. lastEntries lets a new key be appended without
		// walking the chain.
		if (lastEntries[bucketIndex] == null)
		{
			lastEntries[bucketIndex] = new CharMapEntry();
			lastEntries[bucketIndex].key = ch;
			lastEntries[bucketIndex].value = obj;
			buckets[bucketIndex] = lastEntries[bucketIndex];
		}
		else
		{
			CharMapEntry entry = findEntry(ch , bucketIndex);
			if (entry == null)
			{
				CharMapEntry last = lastEntries[bucketIndex];
                entry = new CharMapEntry();
                last.next = entry;
                lastEntries[bucketIndex] = entry;
			}
			entry.key = ch;
			entry.value = obj;
		}
	}

	private CharMapEntry[] lastEntries;
	private CharMapEntry[] buckets;

}
