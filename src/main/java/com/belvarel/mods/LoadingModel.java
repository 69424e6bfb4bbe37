/*
 * Loads a list of loading messages from the Loading.json asset at construction and returns a
 * randomly chosen one on request.
 */
package com.belvarel.mods;

import android.content.Context;

public class LoadingModel
  extends BaseComponent
{
  public JsonList text;
  public JsonConfig json;
  
  public LoadingModel(Context context)
  {
    super(context);
    this.json = new JsonConfig(FileHelper.readAsset(context, "Loading.json"));
    
    this.text = this.json.getList("text");
  }
  
  public String getLoadingText()
  {
    // The index comes from RandomHelper.between over 0 and the list size.
    return this.text.getString(RandomHelper.between(0, this.text.size()));
  }
  
  @Override
  public void onInit() {}
}
