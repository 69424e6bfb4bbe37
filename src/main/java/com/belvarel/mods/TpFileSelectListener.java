package com.belvarel.mods;

import android.graphics.Color;

class TpFileSelectListener implements PathListener
{
	final Bianjq_tpActivity activity;

	TpFileSelectListener(Bianjq_tpActivity bianjq_tpActivity)
	{
		this.activity = bianjq_tpActivity;
	}


	@Override
	public void onPathSelected(String value)
	{
		activity.imagePath = value;
		activity.instance.setTitleText(FileHelper.getBaseName(activity.imagePath)+"."+FileHelper.getExtension(activity.imagePath));
		//获取图片实际大小
		activity.bitmapWidth = ImageUtils.width(activity, activity.imagePath);
        activity.bitmapHeight = ImageUtils.height(activity, activity.imagePath);

	    // In pixels: the cell is a pixel size, and the views below get half of it in dp (density 2).
	    activity.canvasWidth = activity.getResources().getDisplayMetrics().widthPixels;
		activity.canvasHeight = activity.getResources().getDisplayMetrics().heightPixels;
		
		// One cell per picture pixel: its height and width are the row and column counts.
		activity.rows = activity.bitmapHeight;
		activity.columns = activity.bitmapWidth;
		
		// The largest whole cell that fits the image into a square as wide as the screen, e.g. a
		// screen 720 pixels wide and an image 32 wide or high give 22. An image side of zero throws
		// ArithmeticException.
		activity.cellSize = Math.min(activity.canvasWidth / activity.columns, activity.canvasWidth / activity.rows);
		
		activity.gridPanel.setCellSize(activity.cellSize);
		activity.gridPanel.setLineColor(Color.BLACK);
		activity.gridPanel.setColumns(activity.columns);
		activity.gridPanel.setRows(activity.rows);
		// The grid is sized to half the scaled image, e.g. 16 columns × 67 / 2 = 536.
		activity.gridPanel.setWidth(activity.columns * activity.cellSize / 2);
		activity.gridPanel.setHeight(activity.rows * activity.cellSize / 2);
		activity.gridPanel.drawGrid();
		
		activity.paintView.setCellSize(activity.cellSize);
		activity.paintView.setColumns(activity.columns);
		activity.paintView.setRows(activity.rows);
		
		activity.cropView.setWidth(activity.bitmapWidth);
		activity.cropView.setHeight(activity.bitmapHeight);
		activity.cropView.setColumnCount(activity.bitmapWidth);
		activity.cropView.setRowCount(activity.bitmapHeight);
		
		activity.paintView.setWidth(activity.columns * activity.cellSize / 2);
		activity.paintView.setHeight(activity.rows * activity.cellSize / 2);
		// Draws at the full scaled size, e.g. 16 × 67 = 1072, while the view above is set to half
		// of that.
		activity.paintView.drawImage(activity.imagePath, 0, 0, activity.columns * activity.cellSize, activity.rows * activity.cellSize);
	}
}
