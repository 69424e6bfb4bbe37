/*
 * Adds only a constructor; JsonConfig.getJsonArray returns this type, also handed out as JsonList.
 */
package com.belvarel.mods;

import org.json.JSONArray;

/** The same thing as JsonList, under the name the image editor uses. */
public class JsonArrayReader extends JsonList
{
	JsonArrayReader(JSONArray array) { super(array); }
}
