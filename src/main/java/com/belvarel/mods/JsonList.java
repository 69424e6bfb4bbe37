/*
 * Wraps one org.json JSONArray; an index out of range gives "", 0 or an empty JsonConfig, and
 * getConfig wraps the stored object itself, so edits through it change the array's item.
 */
package com.belvarel.mods;

import org.json.JSONArray;
import org.json.JSONObject;

/** A JSON array, read leniently like JsonConfig. */
public class JsonList
{
	public final JSONArray array;

	JsonList(JSONArray array)
	{
		this.array = array;
	}

	public int length() { return array.length(); }
	public int size() { return length(); }
	public String getString(int index) { return array.optString(index); }
	public int getInt(int index) { return array.optInt(index); }
	public int get(int index) { return getInt(index); }

	public JsonConfig getConfig(int index)
	{
		JSONObject item = array.optJSONObject(index);
		return new JsonConfig(item == null ? new JSONObject() : item);
	}
}
