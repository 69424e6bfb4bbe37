/*
 * Exposes typed getters over an in-memory JSON settings object and writes the whole object back to
 * its file after each change. Both putValue and replaceValue persist at once, so every change
 * rewrites the full file.
 */
package com.belvarel.mods;

/**
 * Settings kept as JSON in the file at path. The file is read once, at construction.
 */
public class SettingsStore
  extends BaseComponent
{
  public JsonConfig json;
  public String path;
  
  public SettingsStore(String path)
  {
    this.path = path;
    this.json = new JsonConfig(FileHelper.readText(this.path));
  }
  
  @Override
  public void onInit() {}
  
  public String getString(String name)
  {
    return json.getString(name);
  }
  
  public int getInt(String name){
	  return json.getInt(name);
  }
  
  public boolean getBoolean(String name)
  {
    return json.getBoolean(name);
  }
  
  public boolean hasKey(String name)
  {
    return json.has(name);
  }
  
  public void putValue(String key, Object value)
  {
    // The in-memory object changes before the write, so a failing write leaves the new value in
    // memory but not on disk.
    this.json.put(key, value);
    
    FileHelper.writeText(this.path, this.json.toJsonString());
  }
  
  public void replaceValue(String key, Object value)
  {
    // Removing the key first leaves only the new value under it, whatever put does with an
    // existing key.
    json.remove(key);
    json.put(key, value);
    FileHelper.writeText(this.path, json.toJsonString());
  }
}
