/*
 * Runs an image-drawing screen. createContentView builds a top card holding a tool strip and a
 * colour strip, with a drawing panel below it. initData fills the palette and sets its first
 * colour as the stroke colour. bindListeners then wires the strips, the canvas and the file-path
 * callback to helper listener classes, each given this activity. The public fields are the state
 * those listeners share. saveImage writes the drawing into imagePath and is run from the menu or,
 * when autoSave is set, from back. showColorDialog builds an RGB editor whose inputs, sliders and
 * preview are fetched by name from the container that createColorDialogLayout returns.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.os.Bundle;

/**
 * Image editing screen. The picture is drawn on paintView, and saveImage re-renders it through
 * cropView at bitmapWidth x bitmapHeight into imagePath. A brush/eraser/straw strip and a colour
 * palette sit above it.
 */
public class Bianjq_tpActivity extends BaseActivity {

	/**
	 * Set by the constructor, so it holds the most recently constructed screen of this class.
	 */
	public static Bianjq_tpActivity instance;
	public String imagePath = "";
    /**
     * Decides whether the back button and the back key save before exiting, and is copied from
     * ModConfig.visible in initData.
     */
    public boolean autoSave = false;
    public int bitmapWidth;
    /**
     * Reset to 0 in initData after the palette loads.
     */
    public int selectedTool = 0;
	public int bitmapHeight;
    public DrawingPanel paintView;
    public CanvasItem cropView;
	public MessageCard toast;
    /**
     * Index into colorList of the colour used for the stroke and edited by showColorDialog. It
     * starts at 0, so colorList must hold at least one entry before it is read.
     */
    public int selectedColor = 0;
    public String[] toolImageNames = {"Brush.png","Eraser.png","Straw.png"};
    public ComponentListAdapter colorAdapter;
    public ComponentListAdapter brushAdapter;
    public LinearLayoutWrapper toolbarLayout;
    public RelativeLayoutWrapper contentLayout;
    public RelativeLayoutWrapper bottomLayout;
    public CardContainer previewCard;
    public TextWrapper toolLabel;
    public ListPanel brushGrid;
    public TextWrapper colorLabel;
    public ListPanel colorGrid;
    public GridPanel gridPanel;
    /**
     * Holds the palette as Integer colour values and backs colorAdapter, which initData creates
     * over it.
     */
    public ObjectList colorList = new ObjectList();
    public int cellSize = 0;
    public int columns = 1;
    public int rows = 1;
    public int canvasWidth = 720;
    public int canvasHeight = 1520;
    public int currentColor;
    /**
     * Channel values of the colour being edited. showColorDialog sets them, and the dialog
     * listeners can reach them through the activity reference they are given.
     */
    public int red;
    public int green;
    public int blue;
    public int editedColor = -1;
    public int alpha = 255;

	
	public Bianjq_tpActivity () {
		// Publishing this in the constructor lets code holding only the class reach the current
		// screen through instance.
		instance = this;
	}
	
	
	
	
	@Override
	public void initData() {
		super.initData();
        // Read once at startup, so a later change to ModConfig.visible does not affect a screen
        // that is already open.
        autoSave = ModConfig.visible;
        instance.setBackButtonEnabled(true);
        toast = new MessageCard(this);
        colorAdapter = new ComponentListAdapter(colorList);
        colorGrid.setAdapter(colorAdapter);
        colorGrid.setVerticalScrollEnabled(false);
        brushAdapter = new ComponentListAdapter(toolImageNames);
        brushGrid.setAdapter(brushAdapter);
        brushGrid.setVerticalScrollEnabled(false);
        // Chooses between reloading a saved palette and creating a new one. After the first run
        // the file exists, so the same colours come back on later launches.
        if (FileHelper.exists(StoragePaths.EXTERNAL_PATH + "/Android/data/com.ax.mcpe.mods/file/color1.json")) {
            // The file should hold at least one colour, because the stroke colour is read at
            // selectedColor (0) right after loading.
            JsonArrayReader jsonArrayReader = new JsonConfig(FileHelper.readText(StoragePaths.EXTERNAL_PATH + "/Android/data/com.ax.mcpe.mods/file/color1.json")).getJsonArray("color");
            for (int i = 0; i < jsonArrayReader.length(); ++i) {
                colorList.addItem(Integer.valueOf(jsonArrayReader.get(i)));
            }
			paintView.setStrokeColor(((Integer) colorList.getItemAt(selectedColor)).intValue());
            selectedTool = 0;
            colorAdapter.refresh();
        } else {
            // Thirty random colours, each opaque because alpha is fixed at 255 and each channel is
            // drawn from 0 to 255.
            for (int j = 0; j < 30; ++j) {
                colorList.addItem(ColorUtils.argb(255, RandomHelper.between(0, 255), RandomHelper.between(0, 255), RandomHelper.between(0, 255)));
            }
			paintView.setStrokeColor(((Integer) colorList.getItemAt(selectedColor)).intValue());
            selectedTool = 0;
            colorAdapter.refresh();
            // Saves the new palette under the key color, which the other branch reads back with
            // getJsonArray("color"). The two must stay in step, or a reload finds no colours.
            FileHelper.writeText(StoragePaths.EXTERNAL_PATH + "/Android/data/com.ax.mcpe.mods/file/color1.json", "{\"color\":" + colorList.toString() + "}");
        }
        // Runs after either branch, so the drawing mode is set and the stroke colour is taken from
        // selectedColor whichever branch filled colorList.
        paintView.setDrawMode(0);
		paintView.setStrokeColor(((Integer) colorList.getItemAt(selectedColor)).intValue());
	}


    public void bindPathListener() {
        instance.setPathListener(new TpFileSelectListener(this));
    }

    public void bindCanvasTouch() {
        paintView.setOnMoveListener(new TpDrawCallback(this));
    }
	
	
	
	
	@Override
	public void onBackClick() {
		super.onBackClick();
        // Saves only with autoSave set; otherwise back just exits.
        if (autoSave) {
            saveImage();
        }
		exit();
	}
	
	
	/**
	 * Order matters. The panel bitmap goes to a temporary 0.png, which must exist before cropView
	 * redraws it stretched to bitmapWidth x bitmapHeight. Only then is it written to imagePath and
	 * the temporary folder removed. bitmapWidth and bitmapHeight must already hold the target size,
	 * or the output is scaled to whatever they contain.
	 */
	public void saveImage() {
		// The folder is created first because saveBitmap writes 0.png inside it.
		FileHelper.makeDir(getDataPath() + "/临时");
        paintView.saveBitmap(getDataPath() + "/临时/0.png");
        cropView.clear();
        // The bitmap is stretched to the target size. For example, a panel saved at 360 x 760 with
        // bitmapWidth 720 and bitmapHeight 1520 is drawn at twice its size.
        cropView.drawBitmap(getDataPath() + "/临时/0.png", 0, 0, bitmapWidth, bitmapHeight);
        cropView.saveImage(imagePath, 0);
        // Removes the whole temporary folder, so 0.png is not left behind after the final image
        // has been written.
        FileHelper.delete(getDataPath() + "/临时");
        toast.show(this, "保存成功！");
	}


    public void bindColorSelect() {
        colorGrid.setOnItemClickListener(new TpPickIndexListener(this));
    }

    public void bindColorClick() {
        colorGrid.setItemLongClickListener(new TpPickIndexAndRefresh(this));
    }

    public void bindCanvasTool() {
        paintView.setOnTouchUpListener(new TpColorSaveListener(this));
    }

    public void bindColorList() {
        colorAdapter.setItemFactory(new TpPanelFactory(this));
    }

    /**
     * Opens the RGB editor for the colour at selectedColor. The red, green and blue fields are
     * loaded from that colour before any listener sees them.
     */
    public void showColorDialog() {
        // Loads the colour at selectedColor and splits it into the red, green and blue fields
        // before the dialog is built, so the inputs and sliders can be seeded from them.
        currentColor = (Integer)colorList.getItemAt(selectedColor);
        red = ColorUtils.red(currentColor);
        green = ColorUtils.green(currentColor);
        blue = ColorUtils.blue(currentColor);
        ComponentContainer container = createColorDialogLayout();
        // This local shadows the previewCard field. It is the round preview inside the dialog, not
        // the toolbar card built in createContentView.
        CardContainer previewCard = (CardContainer)container.getComponent("预览");
        // Each key must match exactly the name given to addComponent in createColorDialogLayout,
        // or the lookup does not return the intended view.
        ButtonWrapper confirmButton = (ButtonWrapper)container.getComponent("确定");
        InputField redInput = (InputField)container.getComponent("编辑框_红色值");
        InputField greenInput = (InputField)container.getComponent("编辑框_绿色值");
        InputField blueInput = (InputField)container.getComponent("编辑框_蓝色值");
        SeekBarWrapper redSeekBar = (SeekBarWrapper)container.getComponent("拖动条_红色值");
        SeekBarWrapper greenSeekBar = (SeekBarWrapper)container.getComponent("拖动条_绿色值");
        SeekBarWrapper blueSeekBar = (SeekBarWrapper)container.getComponent("拖动条_蓝色值");
        AlertDialogWrapper dialog = new AlertDialogWrapper(this);
        dialog.setView(container);
        // Alpha is zero, so only the white rounded card from the layout is seen, not a dialog
        // background behind it.
        dialog.setBackgroundColor(0x00000000);
        dialog.show();
        redInput.setInputType(3);
        greenInput.setInputType(3);
        blueInput.setInputType(3);
        // Sliders and inputs are given their starting values before any listener is attached
        // below, so this seeding does not fire the change listeners.
        redSeekBar.setProgress(red);
        greenSeekBar.setProgress(green);
        blueSeekBar.setProgress(blue);
        previewCard.setBackgroundColor(currentColor);
        redInput.setText(IntParser.format(red));
        greenInput.setText(IntParser.format(green));
        blueInput.setText(IntParser.format(blue));
        confirmButton.setOnClickListener(new TpSaveAction(this, dialog));
        // Each channel has a text listener on its input and two listeners on its slider. All
        // receive this activity, and the input and slider views are passed in so each listener can
        // reach its counterpart.
        redInput.setTextChangeListener(new TpRedInputListener(this, redInput, redSeekBar, previewCard));
        greenInput.setTextChangeListener(new TpGreenInputListener(this, greenInput, greenSeekBar, previewCard));
        blueInput.setTextChangeListener(new TpBlueInputListener(this, blueInput, blueSeekBar, previewCard));
        redSeekBar.setOnSeekListener(new TpRedFieldUpdater(this, redInput, redSeekBar));
        redSeekBar.setProgressListener(new TpRedSliderListener(this, redSeekBar, previewCard));
        greenSeekBar.setOnSeekListener(new TpGreenFieldUpdater(this, greenInput, greenSeekBar));
        greenSeekBar.setProgressListener(new TpGreenSliderListener(this, greenSeekBar, previewCard));
        blueSeekBar.setOnSeekListener(new TpBlueFieldUpdater(this, blueInput, blueSeekBar));
        blueSeekBar.setProgressListener(new TpBlueSliderListener(this, blueSeekBar, previewCard));
    }

	
	@Override
	public boolean onKeyPressed(int keyCode) {
		// 返回键
		if(keyCode == 4){
			// Follows the same steps as onBackClick but skips super.onBackClick. Returning true
			// reports the key as handled.
			if (autoSave) {
				saveImage();
			}
			exit();
			return true;
		}
		// Any key other than 4 is reported as not handled.
		return false;
	}
    public void bindBrushList() {
        // brushAdapter is created in initData, so this works only after initData has run.
        brushAdapter.setItemFactory(new TpToolItemFactory(this));
    }

    public void bindBrushClick() {
        brushGrid.setOnItemClickListener(new TpToolPickListener(this));
    }

    // 图片列表项布局
    public ComponentContainer createImageItemLayout() {
        // Builds one palette or tool cell. The keys given to addComponent are the names that other
        // code can use to fetch these views from root.
        ComponentContainer root = new ComponentContainer();

        AbsoluteContainer f1 = new AbsoluteContainer(this);
        root.addComponent("自适应布局1", f1);
        f1.getAbsoluteLayout().setId(1);
        f1.setWidth(-1);
        f1.setHeight(-1);

        RelativeLayoutWrapper r1 = new RelativeLayoutWrapper(this);
        root.addComponent("相对布局1", r1);
        f1.addLayout((LayoutComponent) r1);
        r1.getRelativeLayout().setId(2);
        r1.setBackgroundColor("white");
        r1.setWidth(r1.percentWidth(0.0833));
        r1.setGravity(3);
        r1.setHeight(r1.percentHeight(0.0460));

        ImageViewWrapper img1 = new ImageViewWrapper(this);
        root.addComponent("图片框1", img1);
        r1.addView(img1);
        img1.getImageView().setId(3);
        img1.setCenterInParent(true);
        img1.setWidth(20);
        img1.setHeight(20);
        return root;
    }

    // 颜色选择对话框
    public ComponentContainer createColorDialogLayout() {
        // Builds the RGB dialog. The names 预览, 确定, 编辑框_* and 拖动条_* are the lookup keys that
        // showColorDialog depends on.
        ComponentContainer root = new ComponentContainer();

        AbsoluteContainer f1 = new AbsoluteContainer(this);
        root.addComponent("自适应布局1", f1);
        f1.getAbsoluteLayout().setId(1);
        f1.setWidth(-1);
        f1.setHeight(-1);

        CardContainer cardContainer = new CardContainer(this);
        root.addComponent("卡片1", cardContainer);
        f1.addLayout((LayoutComponent) cardContainer);
        cardContainer.getCardView().setId(2);
        cardContainer.setBackgroundColor("white");
        cardContainer.setWidth(-1);
        cardContainer.setCornerRadius(30);
        cardContainer.setHeight(-2);
        LinearLayoutWrapper l1 = new LinearLayoutWrapper(this);
        root.addComponent("线性布局1", l1);
        cardContainer.addLayout((LayoutComponent) l1);
        l1.getLinearLayout().setId(3);
        l1.setWidth(-1);
        l1.setOrientation(1);
        l1.setHeight(-2);

        TextWrapper t1 = new TextWrapper(this);
        root.addComponent("文本框1", t1);
        l1.addView(t1);
        t1.getTextView().setId(4);
        t1.setMarginTop(5);
        t1.setText("更改颜色");
        t1.setFont("fonts/zt.ttf");
        t1.setTextSize(20);
        t1.setWidth(-2);
        t1.setMarginBottom(5);
        t1.setHeight(-2);

        LinearLayoutWrapper l2 = new LinearLayoutWrapper(this);
        root.addComponent("线性布局2", l2);
        l1.addLayout((LayoutComponent) l2);
        l2.getLinearLayout().setId(5);
        l2.setMarginLeft(5);
        l2.setBackgroundColor("black");
        l2.setWidth(-1);
        l2.setMarginBottom(5);
        l2.setOrientation(1);
        // A one-unit-high black strip with full width, which acts as a divider under the title.
        l2.setHeight(1);

        LinearLayoutWrapper l3 = new LinearLayoutWrapper(this);
        root.addComponent("线性布局3", l3);
        l1.addLayout((LayoutComponent) l3);
        l3.getLinearLayout().setId(6);
        l3.setMarginTop(3);
        l3.setMarginLeft(5);
        l3.setWidth(-1);
        l3.setMarginBottom(5);
        // Orientation 0 places the preview card and the column of input fields side by side in
        // this row.
        l3.setOrientation(0);
        l3.setHeight(-2);

        CardContainer cardContainer2 = new CardContainer(this);
        // Looked up as "预览" and coloured with the current colour through setBackgroundColor.
        root.addComponent("预览", cardContainer2);
        l3.addLayout((LayoutComponent) cardContainer2);
        cardContainer2.getCardView().setId(8);
        cardContainer2.setMarginTop(10);
        cardContainer2.setMarginRight(15);
        cardContainer2.setBackgroundColor("white");
        cardContainer2.setWidth(150);
        cardContainer2.setMarginBottom(5);
        cardContainer2.setCornerRadius(600);
        cardContainer2.setHeight(150);

        LinearLayoutWrapper l4 = new LinearLayoutWrapper(this);
        root.addComponent("线性布局4", l4);
        l3.addLayout((LayoutComponent) l4);
        l4.getLinearLayout().setId(9);
        l4.setMarginTop(5);
        l4.setMarginRight(5);
        l4.setMarginLeft(5);
        l4.setWidth(-1);
        l4.setMarginBottom(10);
        l4.setOrientation(1);
        // As tall as its three fields, not the row: the preview beside it is shorter.
        l4.setHeight(-2);

        TextWrapper t2 = new TextWrapper(this);
        root.addComponent("文本框2", t2);
        l4.addView(t2);
        t2.getTextView().setId(10);
        t2.setText("红色值:0-255");
        t2.setFont("fonts/zt.ttf");
        t2.setTextSize(10);
        t2.setWidth(-2);
        t2.setHeight(-2);

        InputField i1 = new InputField(this);
        root.addComponent("编辑框_红色值", i1);
        l4.addView(i1);
        i1.getEditText().setId(11);
        i1.setWidth(-1);
        i1.setHeight(40);

        TextWrapper t3 = new TextWrapper(this);
        root.addComponent("文本框3", t3);
        l4.addView(t3);
        t3.getTextView().setId(12);
        t3.setText("绿色值:0-255");
        t3.setFont("fonts/zt.ttf");
        t3.setTextSize(10);
        t3.setWidth(-2);
        t3.setHeight(-2);

        InputField i2 = new InputField(this);
        root.addComponent("编辑框_绿色值", i2);
        l4.addView(i2);
        i2.getEditText().setId(13);
        i2.setWidth(-1);
        i2.setHeight(40);

        TextWrapper t4 = new TextWrapper(this);
        root.addComponent("文本框4", t4);
        l4.addView(t4);
        t4.getTextView().setId(14);
        t4.setText("蓝色值:0-255");
        t4.setFont("fonts/zt.ttf");
        t4.setTextSize(10);
        t4.setWidth(-2);
        t4.setHeight(-2);

        InputField i3 = new InputField(this);
        root.addComponent("编辑框_蓝色值", i3);
        l4.addView(i3);
        i3.getEditText().setId(16);
        i3.setWidth(-1);
        i3.setHeight(40);

        LinearLayoutWrapper l5 = new LinearLayoutWrapper(this);
        root.addComponent("线性布局5", l5);
        l1.addLayout((LayoutComponent) l5);
        l5.getLinearLayout().setId(17);
        l5.setMarginLeft(5);
        l5.setWidth(-1);
        l5.setMarginBottom(5);
        l5.setOrientation(1);
        l5.setHeight(-2);

        TextWrapper t5 = new TextWrapper(this);
        root.addComponent("文本框6", t5);
        l5.addView(t5);
        t5.getTextView().setId(18);
        t5.setText("红色值");
        t5.setFont("fonts/zt.ttf");
        t5.setTextSize(10);
        t5.setWidth(-2);
        t5.setHeight(-2);

        SeekBarWrapper s1 = new SeekBarWrapper(this);
        root.addComponent("拖动条_红色值", s1);
        l5.addView(s1);
        s1.getSeekBar().setId(19);
        s1.setWidth(-1);
        // The maximum of 255 matches the 0-255 channel range shown in the labels, so a slider
        // position can be used directly as a channel value.
        s1.setMax(255);
        s1.setHeight(-2);

        TextWrapper t6 = new TextWrapper(this);
        root.addComponent("文本框7", t6);
        l5.addView(t6);
        t6.getTextView().setId(20);
        t6.setText("绿色值");
        t6.setFont("fonts/zt.ttf");
        t6.setTextSize(10);
        t6.setWidth(-2);
        t6.setHeight(-2);

        SeekBarWrapper s2 = new SeekBarWrapper(this);
        root.addComponent("拖动条_绿色值", s2);
        l5.addView(s2);
        s2.getSeekBar().setId(21);
        s2.setWidth(-1);
        s2.setMax(255);
        s2.setHeight(-2);

        TextWrapper t7 = new TextWrapper(this);
        root.addComponent("文本框8", t7);
        l5.addView(t7);
        t7.getTextView().setId(22);
        t7.setText("蓝色值");
        t7.setFont("fonts/zt.ttf");
        t7.setTextSize(10);
        t7.setWidth(-2);
        t7.setHeight(-2);

        SeekBarWrapper s3 = new SeekBarWrapper(this);
        root.addComponent("拖动条_蓝色值", s3);
        l5.addView(s3);
        s3.getSeekBar().setId(23);
        s3.setMarginRight(10);
        s3.setWidth(-1);
        s3.setMax(255);
        s3.setHeight(-2);

        ButtonWrapper b1 = new ButtonWrapper(this);
        // The key 确定 is the name showColorDialog uses to attach the confirm action.
        root.addComponent("确定", b1);
        l1.addView(b1);
        b1.getButton().setId(7);
        b1.setMarginTop(5);
        b1.setMarginRight(10);
        b1.setText("确定");
        b1.setBackgroundColor("white");
        b1.setFont("fonts/zt.ttf");
        b1.setTextColor("black");
        b1.setWidth(80);
        b1.setGravity(17);
        b1.setCornerRadius(100);
        b1.setElevation(5);
        b1.setHeight(40);
        return root;
    }

    // 卡片列表项布局
    public ComponentContainer createCardItemLayout() {
        // Builds a cell that has a small centred round card. Its white background can be
        // recoloured by whoever fills the cell.
        ComponentContainer root = new ComponentContainer();

        AbsoluteContainer f2 = new AbsoluteContainer(this);
        root.addComponent("自适应布局1", f2);
        f2.getAbsoluteLayout().setId(1);
        f2.setWidth(-1);
        f2.setHeight(-1);

        RelativeLayoutWrapper r2 = new RelativeLayoutWrapper(this);
        root.addComponent("相对布局1", r2);
        f2.addLayout((LayoutComponent) r2);
        r2.getRelativeLayout().setId(2);
        r2.setBackgroundColor("white");
        r2.setWidth(r2.percentWidth(0.0833));
        r2.setCornerRadius(100);
        r2.setHeight(r2.percentHeight(0.0460));

        CardContainer cardContainer2 = new CardContainer(this);
        root.addComponent("卡片2", cardContainer2);
        r2.addLayout((LayoutComponent) cardContainer2);
        cardContainer2.getCardView().setId(3);
        cardContainer2.setCenterInParent(true);
        cardContainer2.setBackgroundColor("white");
        cardContainer2.setWidth(26);
        cardContainer2.setCornerRadius(100);
        cardContainer2.setElevation(1);
        cardContainer2.setHeight(26);
        return root;
    }



	@Override
    public void onCreateMenuItems() {
        super.onCreateMenuItems();
        // These labels are also the ids that onMenuItemClick switches on. Renaming one here means
        // changing its case there as well.
        addMenuItem("保存");
        addMenuItem("保存并退出");
        addMenuItem("退出");
    }
	@Override
    public void onMenuItemClick(String id) {
        super.onMenuItemClick(id);
        switch (id) {
            case "保存":
                saveImage();
                break;
            case "保存并退出":
                // The save runs before exit so the panel is rendered while the screen is still
                // open.
                saveImage();
                exit();
                break;
            case "退出":
                exit();
                break;
        }
    }

	@Override
    public void bindListeners() {
        // colorAdapter and brushAdapter are assigned in initData, and bindColorList and
        // bindBrushList call setItemFactory on them, so initData must have run before this method.
        bindPathListener();
        bindCanvasTouch();
        bindColorSelect();
        bindColorClick();
        bindCanvasTool();
        bindColorList();
        bindBrushList();
        bindBrushClick();
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        ADRT.init(this);
        super.onCreate(savedInstanceState);
    }

	@Override
    public BaseDrawView createContentView() {
        // The ids set here tie the layout together: bottomLayout is placed below id 7, which is
        // previewCard, so the drawing area starts under the tool and colour strips.
        LinearLayoutWrapper root = new LinearLayoutWrapper(this);
        root.setWidth(-1);
        root.setOrientation(1);
        root.setHeight(-1);

        contentLayout = new RelativeLayoutWrapper(this);
        root.addLayout((LayoutComponent) contentLayout);
        contentLayout.getRelativeLayout().setId(5);
        contentLayout.setWidth(-1);
        contentLayout.setHeight(-1);

        previewCard = new CardContainer(this);
        contentLayout.addLayout((LayoutComponent) previewCard);
        previewCard.getCardView().setId(7);
        // Fixed at the top with height 100, this card holds the tool label, the 30-high brush
        // strip, the colour label and the 30-high colour strip.
        previewCard.setAlignParentTop(true);
        previewCard.setBackgroundColor("white");
        previewCard.setWidth(-1);
        previewCard.setHeight(100);

        toolbarLayout = new LinearLayoutWrapper(this);
        previewCard.addLayout((LayoutComponent) toolbarLayout);
        toolbarLayout.getLinearLayout().setId(9);
        toolbarLayout.setWidth(-1);
        toolbarLayout.setOrientation(1);
        toolbarLayout.setHeight(-1);

        toolLabel = new TextWrapper(this);
        toolbarLayout.addView(toolLabel);
        toolLabel.getTextView().setId(10);
        toolLabel.setText("工具栏");
        toolLabel.setFont("fonts/zt.ttf");
        toolLabel.setTextSize(10);
        toolLabel.setWidth(-2);
        toolLabel.setHeight(-2);

        brushGrid = new ListPanel(this);
        toolbarLayout.addView(brushGrid);
        brushGrid.getListView().setId(11);
        brushGrid.setWidth(-1);
        brushGrid.setHeight(30);

        colorLabel = new TextWrapper(this);
        toolbarLayout.addView(colorLabel);
        colorLabel.getTextView().setId(12);
        colorLabel.setText("颜色栏");
        colorLabel.setFont("fonts/zt.ttf");
        colorLabel.setTextSize(10);
        colorLabel.setWidth(-2);
        colorLabel.setHeight(-2);

        colorGrid = new ListPanel(this);
        toolbarLayout.addView(colorGrid);
        colorGrid.getListView().setId(13);
        colorGrid.setWidth(-1);
        colorGrid.setHeight(30);

        bottomLayout = new RelativeLayoutWrapper(this);
        contentLayout.addLayout((LayoutComponent) bottomLayout);
        bottomLayout.getRelativeLayout().setId(16);
        // The value 7 refers to previewCard's id, set above. Changing either id without the other
        // breaks this placement.
        bottomLayout.setBelow(7);
        bottomLayout.setWidth(-1);
        bottomLayout.setHeight(-1);

        gridPanel = new GridPanel(this);
        bottomLayout.addView(gridPanel);
        gridPanel.getView().setId(6);
        gridPanel.setCenterInParent(true);
        gridPanel.setWidth(-2);
        gridPanel.setHeight(-2);

        paintView = new DrawingPanel(this);
        // Added after gridPanel and also centred, so it sits over gridPanel at the same centre.
        bottomLayout.addView(paintView);
        paintView.getView().setId(14);
        paintView.setCenterInParent(true);
        paintView.setWidth(-2);
        paintView.setHeight(-2);

        cropView = new CanvasItem(this);
        contentLayout.addView(cropView);
        cropView.getView().setId(15);
        cropView.setMarginTop(-500);
        cropView.setWidth(-2);
        cropView.setHeight(-2);

        return root;
    }}
