/*
 * Wraps one org.json JSONObject: parsing turns JSONException into IllegalArgumentException,
 * getters use the opt methods, and getJson and getJsonArray wrap the stored child itself, so edits
 * through a child change this object too. A missing child is a fresh empty one that is not
 * attached, so edits to it are lost.
 */
package com.belvarel.mods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A JSON object. Bad JSON throws an unchecked exception; reads are lenient: a missing key gives
 * "", 0, false, an empty object or an empty list.
 */
public class JsonConfig
{
	public final JSONObject json;

	public JsonConfig(String text)
	{
		this(parse(text));
	}

	JsonConfig(JSONObject json)
	{
		this.json = json;
	}

	private static JSONObject parse(String text)
	{
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * optString converts non-string values, e.g. 5 to "5".
	 */
	public String getString(String key) { return json.optString(key); }
	/**
	 * optInt also converts numeric strings, "12" to 12, and truncates 3.9 to 3.
	 */
	public int getInt(String key) { return json.optInt(key); }
	public boolean getBoolean(String key) { return json.optBoolean(key); }
	public boolean has(String key) { return json.has(key); }

	public JsonConfig getJson(String key)
	{
		JSONObject child = json.optJSONObject(key);
		return new JsonConfig(child == null ? new JSONObject() : child);
	}

	public JsonConfig getConfig(String key) { return getJson(key); }

	public JsonArrayReader getJsonArray(String key)
	{
		JSONArray array = json.optJSONArray(key);
		return new JsonArrayReader(array == null ? new JSONArray() : array);
	}

	public JsonList getList(String key) { return getJsonArray(key); }
	public JsonList getArray(String key) { return getJsonArray(key); }

	public void put(String key, Object value)
	{
		try {
			// org.json removes the key when value is null; a NaN or infinite number throws.
			json.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void putValue(String key, Object value) { put(key, value); }

	public void remove(String key) { json.remove(key); }

	public String[] keys()
	{
		ArrayList<String> names = new ArrayList<String>();
		for (Iterator<String> it = json.keys(); it.hasNext(); ) names.add(it.next());
		return names.toArray(new String[0]);
	}

	public String toJsonString() { return json.toString(); }

	@Override
	public String toString() { return toJsonString(); }
}
