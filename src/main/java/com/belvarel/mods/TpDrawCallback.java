package com.belvarel.mods;

import android.graphics.Color;

class TpDrawCallback implements MoveListener
{
	final Bianjq_tpActivity activity;

	TpDrawCallback(Bianjq_tpActivity bianjq_tpActivity)
	{
		this.activity = bianjq_tpActivity;
	}

	
	@Override
	public void onMove(int value, int value2, int value3, int value4)
	{
		//使用画笔
		if (this.activity.selectedTool == 0)
		{
			// Tool 0 paints with the selected colour, 1 paints colour 0 (fully transparent), 2
			// picks a colour; any other value does nothing.
			this.activity.paintView.setPaintColor(((Integer) this.activity.colorList.get(activity.selectedColor)).intValue());
			this.activity.paintView.setDrawEnabled(true);
			//使用橡皮擦
		}
		else if (this.activity.selectedTool == 1)
		{
			this.activity.paintView.setPaintColor(Color.TRANSPARENT);
			this.activity.paintView.setDrawEnabled(true);
			//使用颜色拾取器
		}
		else if (this.activity.selectedTool == 2)
		{
			this.activity.paintView.setDrawEnabled(false);
			DrawingPanel image = this.activity.paintView;
			// Stores the pixel at the third and fourth arguments in the selected slot; like the
			// brush, it picks nothing past the grid. The file is written on touch up, not here.
			if (value3 >= 0 && value4 >= 0 && value3 < image.columns * image.cellSize && value4 < image.rows * image.cellSize)
			{
				this.activity.colorList.set(activity.selectedColor, Integer.valueOf(image.getPixel(value3, value4)));
				this.activity.colorAdapter.refresh();
			}
		}
	}
}
