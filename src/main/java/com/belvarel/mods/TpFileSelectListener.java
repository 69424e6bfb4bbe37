package com.belvarel.mods;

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
		
		// Height and width are copied into eraserSize and brushSize, which then act as the row and
		// column counts.
		activity.eraserSize = activity.bitmapHeight;
		activity.brushSize = activity.bitmapWidth;
		
		// The largest whole cell that fits the image into a square as wide as the screen, e.g. a
		// screen 720 pixels wide and an image 32 wide or high give 22. An image side of zero throws
		// ArithmeticException.
		activity.mode = Math.min(activity.canvasWidth / activity.brushSize, activity.canvasWidth / activity.eraserSize);
		
		activity.undoButton.setCellSize(activity.mode);
		// -16777216 is 0xFF000000, opaque black.
		activity.undoButton.setLineColor(-16777216);
		activity.undoButton.setColumns(activity.brushSize);
		activity.undoButton.setRows(activity.eraserSize);
		// The grid is sized to half the scaled image, e.g. 16 columns × 67 / 2 = 536.
		activity.undoButton.setWidth(activity.brushSize * activity.mode / 2);
		activity.undoButton.setHeight(activity.eraserSize * activity.mode / 2);
		activity.undoButton.drawGrid();
		
		activity.paintView.setCellSize(activity.mode);
		activity.paintView.setColumns(activity.brushSize);
		activity.paintView.setRows(activity.eraserSize);
		
		activity.cropView.setWidth(activity.bitmapWidth);
		activity.cropView.setHeight(activity.bitmapHeight);
		activity.cropView.setColumnCount(activity.bitmapWidth);
		activity.cropView.setRowCount(activity.bitmapHeight);
		
		activity.paintView.setWidth(activity.brushSize * activity.mode / 2);
		activity.paintView.setHeight(activity.eraserSize * activity.mode / 2);
		// Draws at the full scaled size, e.g. 16 × 67 = 1072, while the view above is set to half
		// of that.
		activity.paintView.drawImage(activity.imagePath, 0, 0, activity.brushSize * activity.mode, activity.eraserSize * activity.mode);
	}
}
