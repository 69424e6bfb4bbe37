/*
 * Edits one rectangular part of a skin image on an enlarged, gridded canvas, while an overlay
 * canvas holds the full image. load reads the part table from the skin/skin.json asset and sets
 * scale, tileSize and skinSource. loadPart then picks a part's rectangle and copies that region of
 * the image at skinPath onto skinCanvas. SkinTouchListener paints tiles on it, and saveSkin writes
 * the part to the data directory and pastes it back into the full image at skinPath. load must run
 * before loadPart and saveSkin, since their error reporting and file paths use skinSource.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Color;

public class SkinView
  extends BaseDrawView
{
  /**
   * The enlarged, editable copy of the current part; touches on it go to SkinTouchListener.
   */
  public CanvasItem skinCanvas;
  /**
   * The whole skin image, which saveSkin rebuilds and saves.
   */
  public CanvasItem overlayCanvas;
  public RelativePanel skinLayer;
  public String skinPath = "";
  
  public JsonConfig skinConfig;
  public BaseActivity skinSource;
  public boolean autoSave = true;
  public int paintColor = -1;
  public int scale = 1;
  public int tileSize = 20;
  /**
   * Selects what a touch does; SkinTouchListener acts on 0, 1 and 2.
   */
  public int partMode = 0;
  public boolean enabled = true;
  /**
   * An entry here names a part's list in skin.json; load always uses index 0.
   */
  public String[] partNames = new String[] { "Head", "Body", "Left_Hand", "Right_Hand", "Left_leg", "Right_leg" };
  
  /**
   * Package-level so SkinTouchListener can call these listeners directly.
   */
  SkinRegionListener regionListener;
  SkinPartListener partListener;
  
  public SkinView(Context context)
  {
    super(context);
  }
  
  @Override
  public BaseDrawView createLayout()
  {
    skinLayer = new RelativePanel(getContext());
    skinCanvas = new CanvasItem(getContext());
    overlayCanvas = new CanvasItem(getContext());
    skinLayer.addChild(skinCanvas);
    skinLayer.addChild(overlayCanvas);
    
    skinCanvas.setShowGrid(true);
    
    skinCanvas.setGridColor(Color.BLACK);
    
    overlayCanvas.setOffscreen(true);
    
    overlayCanvas.setOffsetY(-500);
    
    // onSetup binds touch handling to skinCanvas, so it must run after skinCanvas is created
    // above.
    onSetup();
    return skinLayer;
  }
  
  @Override
  public void onSetup()
  {
    bindTouch();
  }
  
  public void setScale(BaseActivity context, int scale, int tileSize) { load(context, scale, tileSize); }
  
  public void setScale(int scale)
  {
    this.scale = scale;
  }
  
  public void load(BaseActivity context, int scale, int tileSize)
  {
    try
    {
      skinSource = context;
      this.scale = scale;
      
      // Takes config "1", then the list for the first part name, then its first entry, as a
      // default part before any loadPart call.
      skinConfig = new JsonConfig(FileHelper.readAsset(context, "skin/skin.json"))
        .getConfig("1")
        .getList(this.partNames[0])
        .getConfig(0);
      
      // Scale 1 keeps tileSize as given with a 64 by 64 overlay. Scale 2 doubles the overlay to
      // 128 and halves tileSize, so 20 becomes 10 and, for even tile sizes, the on-screen part
      // keeps its size. Any other scale leaves the overlay and tileSize unchanged.
      switch (scale)
      {
      default: 
        break;
      case 1: 
        overlayCanvas.setBitmapWidth(64);
        overlayCanvas.setBitmapHeight(64);
        overlayCanvas.setViewWidth(64);
        overlayCanvas.setViewHeight(64);
        
        this.tileSize = tileSize;
        break;
      case 2: 
        overlayCanvas.setBitmapWidth(128);
        overlayCanvas.setBitmapHeight(128);
        overlayCanvas.setViewWidth(128);
        overlayCanvas.setViewHeight(128);
        this.tileSize = (tileSize / 2);
      }
    }
    catch (Exception e)
    {
      context.toast(e.toString());
    }
  }
  
  public void loadPart(int index, int part, int type)
  {
    try
    {
      // type is formatted into the key of the top-level group, index picks the part name and part
      // picks an entry in that part's list. An index outside 0 to 5 throws and ends in the toast.
      skinConfig = new JsonConfig(FileHelper.readAsset(getContext(), "skin/skin.json"))
        .getConfig(IntParser.format(type))
        .getList(this.partNames[index])
        .getConfig(part);
      // Each skin pixel becomes one tileSize square on screen, while the bitmap is half that size.
      // For example, Width 8 at scale 1 with tileSize 20 gives a view of 160 and a bitmap of 80.
      skinCanvas.setViewWidth(getSkinWidth() * tileSize);
      skinCanvas.setViewHeight(getSkinHeight() * tileSize);
      skinCanvas.setBitmapWidth(getSkinWidth() * tileSize / 2);
      skinCanvas.setBitmapHeight(getSkinHeight() * tileSize / 2);
      skinCanvas.setGridSize(tileSize);
      // Uses the part's scaled rectangle, getSkinX, getSkinY and its size, from the image at
      // skinPath.
      skinCanvas.drawImageRegion(skinPath, 0, 0, getSkinWidth() * tileSize, getSkinHeight() * tileSize, getSkinX(), getSkinY(), getSkinWidth(), getSkinHeight());
    }
    catch (Exception e)
    {
      skinSource.toast(e.toString());
    }
  }
  
  public void setSkinPath(String path)
  {
    skinPath = path;
    
    // Draws at 64 by 64 whatever the scale, unlike saveSkin, which uses scale times 64.
    overlayCanvas.drawImage(path, 0, 0, 64, 64);
  }
  
  public int getPartMode()
  {
    return partMode;
  }
  
  public void setColor(int color)
  {
    // paintColor is stored as well because SkinTouchListener re-applies it before each fill, since
    // clearing sets the canvas paint to transparent.
    skinCanvas.setPaintColor(color);
    paintColor = color;
  }
  
  public void setPartMode(int mode)
  {
    partMode = mode;
  }
  
  public void setAutoSave(boolean auto)
  {
    autoSave = auto;
  }
  
  public int getSkinX()
  {
    // skin.json coordinates are multiplied by scale, so X 8 at scale 2 gives 16.
    return skinConfig.getInt("X") * scale;
  }
  
  public int getSkinY()
  {
    return skinConfig.getInt("Y") * scale;
  }
  
  public int getSkinWidth()
  {
    return skinConfig.getInt("Width") * scale;
  }
  
  public int getSkinHeight()
  {
    return skinConfig.getInt("Height") * scale;
  }
  
  public void saveSkin()
  {
    // The edited part is saved first, to skin/0.png under the data path, so it can be drawn back
    // into the full image below.
    FileHelper.makeDir(skinSource.getDataPath() + "/skin");
    
    skinCanvas.saveImage(skinSource.getDataPath() + "/skin/0.png", 0);
    // The full image is rebuilt in steps. It is redrawn from skinPath at scale times 64 and its
    // part rectangle is filled with transparent paint. The paint is reset to -1, the saved part is
    // drawn into that rectangle, and the result is written back over skinPath.
    overlayCanvas.clearCanvas();
    overlayCanvas.drawImage(skinPath, 0, 0, scale * 64, scale * 64);
    overlayCanvas.setPaintColor(Color.TRANSPARENT);
    overlayCanvas.fillRect(getSkinX(), getSkinY(), getSkinWidth(), getSkinHeight());
    overlayCanvas.setPaintColor(-1);
    
    overlayCanvas.drawImage(skinSource.getDataPath() + "/skin/0.png", getSkinX(), getSkinY(), getSkinWidth(), getSkinHeight());
    
    overlayCanvas.saveImage(skinPath, 0);
  }
  
  public void save() { saveSkin(); }
  
  public void bindTouch()
  {
    skinCanvas.setCanvasTouchListener(new SkinTouchListener(this));
  }
  
  public void setPartListener(SkinPartListener listener)
  {
    partListener = listener;
  }
}
