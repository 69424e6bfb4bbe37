/*
 * Maps a touch on the skin canvas to a tile on SkinView's grid, then paints, clears or samples
 * that tile according to partMode, and saves afterwards when autoSave is on. Tile size, paint
 * colour, listeners and both canvases come from the shared SkinView fields. Any exception is shown
 * as a toast through skinSource.
 */
package com.belvarel.mods;

import android.graphics.Color;

class SkinTouchListener
  implements CanvasTouchListener
{
  final SkinView skinView;
  
  SkinTouchListener(SkinView current)
  {
    this.skinView = current;
  }
  
  @Override
  public void onCanvasTouch(int action, int pointerCount, int x, int y)
  {
    try
    {
      for (int i = 0; i < skinView.getSkinWidth(); i++) {
        for (int j = 0; j < skinView.getSkinHeight(); j++) {
          // Tile (i, j) spans x from tileSize*i up to but not including tileSize*(i+1), so with
          // tileSize 20 a touch at x 45 lands in column 2. Tiles never overlap, so at most one
          // tile matches, and a touch outside the grid does nothing.
          if ((x >= skinView.tileSize * i) && (x < skinView.tileSize * i + skinView.tileSize) && (y >= skinView.tileSize * j) && (y < skinView.tileSize * j + skinView.tileSize)) {
            // mode 0 paints the touched tile, 1 clears it, 2 reads its colour
            switch (skinView.partMode)
            {
            case 0: 
              skinView.skinCanvas.setPaintColor(skinView.paintColor);
              skinView.skinCanvas.fillRect(skinView.tileSize * i, skinView.tileSize * j, skinView.tileSize, skinView.tileSize);
              if (skinView.regionListener != null) {
                skinView.regionListener.onSkinRegion(skinView.tileSize * i, skinView.tileSize * j, skinView.tileSize, skinView.tileSize);
              }
              break;
            case 1: 
              skinView.skinCanvas.setPaintColor(Color.TRANSPARENT);
              skinView.skinCanvas.fillRect(skinView.tileSize * i, skinView.tileSize * j, skinView.tileSize, skinView.tileSize);
              break;
            case 2: 
              if (skinView.partListener != null) {
                skinView.partListener.onPartSelected(skinView.skinCanvas.getPixelColor(x, y));
              }
            }
            // Saving runs for the matched tile whatever partMode is, including sampling in mode 2.
            if (skinView.autoSave) {
              skinView.saveSkin();
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // skinSource is assigned in SkinView.load, so load must have run for this report to work.
      skinView.skinSource.toast(e.toString());
    }
  }
}
