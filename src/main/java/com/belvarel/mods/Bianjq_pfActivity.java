/*
 * Skin editor screen. createContentView builds the whole view tree in code: a top bar, a header
 * with part, face and layer pickers, a SkinView drawing surface, and a bottom card with a tool
 * strip and a color strip. initData fills the palette, either from a JSON file or from 30 random
 * colors that it then saves. initListeners attaches listener objects that each receive this
 * activity, so they reach its public fields such as colorList, defaultIndex and skinEditor.
 * initData needs widgets from createContentView, and initListeners needs adapters from initData,
 * so that order must hold. The back key saves when autoSave is set and then closes the page.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

public class Bianjq_pfActivity extends BaseActivity {
    public SettingsPanel _topbar;
    public CardContainer card_preview;
    public LinearLayout linear_header;
    public RelativeLayout rela;
    public LinearLayout linear_tool;
    public TextWrapper textview_title;
    public ListPanel toolPanel;
    public TextWrapper textview_draw;
    public ListPanel colorPanel;
    public OptionPicker partPicker;
    public OptionPicker facePicker;
    public OptionPicker layerPicker;
 /**
  * Assigned by every construction, so it refers to the most recently created instance; initLayout
  * and setupProjectLoader call through it rather than this.
  */
 public static Bianjq_pfActivity instance;
	public Bianjq_pfActivity(){
	  instance=this;
	}

	@Override
	public void initLayout() {
		super.initLayout();
		instance.setLayoutResource(R.layout.bianqi_pf);
	}

	public String skinPath="";
	public int defaultIndex=0;
	public int columnCount=1;
	public int rowCount=1;
	public int tabIndex=0;
	public int pageIndex=0;
	public int timeout=60;
	/**
	 * Overwritten in initData from ModConfig.hidden; it decides whether the back key saves and is
	 * also handed to skinEditor.
	 */
	public boolean autoSave=true;
	
	/**
	 * Shows the confirmation text after a back-key save.
	 */
	public MessageCard card;
	
	/**
	 * Icon file names for the tool strip in toolPanel; their order is the order the tools are
	 * listed in.
	 */
	public String[] name={"Brush.png","Eraser.png","Straw.png"};
	public ComponentListAdapter toolAdapter;
	public ComponentListAdapter colorAdapter;
	/**
	 * Palette of ARGB ints; entry defaultIndex is the color handed to skinEditor, and items come
	 * back out as Objects that are cast with (int).
	 */
	public ObjectList colorList=new ObjectList();
	public int postion_bs=-1;
	public int alpha=255;
	/**
	 * Filled by showColorDialog: cl is the selected palette entry and r, g, b are its channels,
	 * each 0–255.
	 */
	public int r,g,b,cl;
	
	public JsonConfig colorJson;
	public JsonConfig json;
	
	public SkinView skinEditor;
	
	@Override
	public void initData() {
		super.initData();
		autoSave=ModConfig.hidden;
		card=new MessageCard(this);
		// The adapter wraps colorList itself, so entries added below only show once refresh() is
		// called in either branch.
		colorAdapter=new ComponentListAdapter(colorList);
		
		colorPanel.setAdapter(colorAdapter);
		colorPanel.setVerticalScrollEnabled(false);
		// One tool item per entry of name, in array order.
		toolAdapter=new ComponentListAdapter(name);
		
		toolPanel.setAdapter(toolAdapter);
		toolPanel.setVerticalScrollEnabled(false);
		
		
		skinEditor.setAutoSave(autoSave);
		
		// Menu entries are added in this order: save, save and exit, help, share skin, share
		// project, back up project.
		_topbar.setLabel("皮肤编辑器","textures/ui/back.png",30);
		_topbar.setColors(Color.WHITE, Color.BLACK);
		_topbar.setMenuIcon("textures/ui/more.png",30);
		_topbar.addMenuItem("保存");
		_topbar.addMenuItem("保存并退出");
		_topbar.addMenuItem("帮助");
		_topbar.addMenuItem("分享皮肤");
		_topbar.addMenuItem("分享工程");
		_topbar.addMenuItem("备份工程");
		
		// A third of the screen width (in dp, as setWidth takes it) each, e.g. 360 / 3 = 120,
		// replacing the fixed 120 set in createContentView.
		partPicker.setWidth(AppConfig.screenWidth/3);
		facePicker.setWidth(AppConfig.screenWidth/3);
		layerPicker.setWidth(AppConfig.screenWidth/3);
		// Load the saved palette, or create a random one and save it
		if(FileHelper.exists(StoragePaths.EXTERNAL_PATH+"/Android/data/com.ax.mcpe.mods/file/color.json")){
			// The file holds an object whose "color" key is an int array; each int is appended to
			// colorList in file order.
			JsonConfig js=new JsonConfig(FileHelper.readText(StoragePaths.EXTERNAL_PATH+"/Android/data/com.ax.mcpe.mods/file/color.json"));
			JsonList arr=js.getArray("color");
			for(int i=0;i<arr.length();i++){
			colorList.addItem(arr.getInt(i));
			}
			
			
			// Uses palette entry defaultIndex (0 at start) as the brush color and selects part
			// mode 0, then refreshes so the strip shows the loaded colors.
			skinEditor.setColor((int)colorList.getItemAt(defaultIndex));
			skinEditor.setPartMode(0);
			colorAdapter.refresh();
			
		}
		else{
			// Builds 30 fully opaque colors, with each RGB channel drawn from
			// RandomHelper.between(0,255).
			for(int i=0;i<30;i++){
				colorList.addItem(ColorUtils.argb(255,RandomHelper.between(0,255),RandomHelper.between(0,255),RandomHelper.between(0,255)));

			}

			skinEditor.setColor((int)colorList.getItemAt(defaultIndex));
			 skinEditor.setPartMode(0);
			 colorAdapter.refresh();
			
			
			// The JSON is built by string concatenation around colorList.toString(), in the
			// {"color":[...]} shape that the loading branch reads back.
			FileHelper.writeText(StoragePaths.EXTERNAL_PATH+"/Android/data/com.ax.mcpe.mods/file/color.json","{"+"\"color\":"+colorList.toString()+"}");

		}
		
		
	}
	 
	
	
	 @Override
	public void initListeners() {
		setupTopBarNavigation();
		setupProjectLoader();
		setupPartPicker();
		setupFacePicker();
		setupLayerPicker();
		setupColorClick();
		setupColorLongClick();
		// Needs colorAdapter from initData; setupToolItemFactory likewise needs toolAdapter, so initData
		// must run before initListeners.
		setupColorItemFactory();
		setupTopBarMenu();
		setupToolItemFactory();
		setupToolClick();
		setupSkinViewListener();
		}

	public void setupTopBarNavigation() {
		_topbar.setClickListener(new TopBarListener(this));
		
	}

	public void setupProjectLoader() {
	// The project loader is registered on the activity itself, not on a widget.
	instance.setPathListener(new ProjectLoader(this));
	
	}

	public void setupPartPicker() {
		partPicker.setOnItemSelectedListener(new PfPartPickListener(this));
		
		
	}

	public void setupFacePicker() {
		facePicker.setOnItemSelectedListener(new PfFacePickListener(this));

		
	}

	public void setupLayerPicker() {
		layerPicker.setOnItemSelectedListener(new PfLayerPickListener(this));
		
	}

	public void setupColorClick() {
		colorPanel.setOnItemClickListener(new PfColorClickListener(this));
		
	}

	public void setupColorLongClick() {
		colorPanel.setItemLongClickListener(new PfColorListener(this));
		
		}

	public void setupColorItemFactory() {
		colorAdapter.setItemFactory(new PfPanelFactory(this));
	}
	
	
	
	/**
	 * The lookups below use the keys that buildColorDialogLayout stored, so renaming a key there
	 * makes con.get return a different object or none. The six widgets start out matching cl: seek
	 * bars at r, g, b, fields showing the same numbers, and the preview card filled with cl.
	 */
	public void showColorDialog(){
		cl=(int)colorList.getItemAt(defaultIndex);
		r=ColorUtils.red(cl);
		g=ColorUtils.green(cl);;
		b=ColorUtils.blue(cl);;
		ComponentContainer con=buildColorDialogLayout();
		CardContainer _card_preview=(CardContainer )con.get("预览");
		ButtonWrapper _button = (ButtonWrapper) con.get("确定"); 
		InputField inputfield_r=(InputField)con.get("编辑框_红色值"); 
		InputField inputfield_g=(InputField)con.get("编辑框_绿色值"); 
		InputField inputfield_b=(InputField)con.get("编辑框_蓝色值"); 
		SeekBarWrapper _seek_r=(SeekBarWrapper)con.get("拖动条_红色值"); 
		SeekBarWrapper _seek_g=(SeekBarWrapper)con.get("拖动条_绿色值"); 
		SeekBarWrapper _seek_b=(SeekBarWrapper)con.get("拖动条_蓝色值"); 
		AlertDialogWrapper ada=new AlertDialogWrapper(this);
		ada.setView(con);
		// Fully transparent, so only the white rounded card from the layout is visible.
		ada.setBackgroundColor(0x00000000);
		ada.show();
		// Three digits is enough for the largest channel value, 255.
		inputfield_r.setMaxLength(3);
		inputfield_g.setMaxLength(3);
		inputfield_b.setMaxLength(3);
		// The bars have max 255 (set in buildColorDialogLayout), so progress equals the channel
		// value, e.g. r = 128 puts the red bar at its midpoint.
		_seek_r.setProgress(r);
		_seek_g.setProgress(g);
		_seek_b.setProgress(b);
		_card_preview.setBackgroundColor(cl);
		inputfield_r.setText(IntParser.format(r));
		inputfield_g.setText(IntParser.format(g));
		inputfield_b.setText(IntParser.format(b));
	// The confirm action is given the dialog along with the activity.
	_button.setOnClickListener(new PfApplyAction(this, ada));
		// Each field's listener gets the field, its matching seek bar and the preview card; blue
		// uses ColorInputListener while red and green have their own classes.
		inputfield_r.setTextChangeListener(new RedInputListener(this, inputfield_r, _seek_r, _card_preview));
		inputfield_g.setTextChangeListener(new GreenInputListener(this, inputfield_g, _seek_g, _card_preview));
		inputfield_b.setTextChangeListener(new ColorInputListener(this, inputfield_b, _seek_b, _card_preview));
		// Each bar gets two listeners: the progress listener receives the paired text field, and
		// the stop-tracking listener receives the preview card.
		_seek_r.setOnProgressChangeListener(new LabelUpdater(this, inputfield_r, _seek_r));
	_seek_r.setOnStopTrackingListener(new RedSliderListener(this, _seek_r, _card_preview));

	_seek_g.setOnProgressChangeListener(new LabelUpdater(this, inputfield_g, _seek_g));
	_seek_g.setOnStopTrackingListener(new GreenSliderListener(this, _seek_g, _card_preview));

	_seek_b.setOnProgressChangeListener(new LabelUpdater(this, inputfield_b, _seek_b));
	_seek_b.setOnStopTrackingListener(new BlueSliderListener(this, _seek_b, _card_preview));
	
	
	
	}

	@Override
	public boolean onKeyPressed(int keycode) {
		if(keycode==KeyEvent.KEYCODE_BACK){
		if(autoSave==true){
		skinEditor.save();
		
		card.show(this,"保存成功！");

	}
		
		closePage();
		
			return true;
		}
		return false;
	}

	
	public void setupTopBarMenu(){
		// Top-bar menu selections go to this listener.
		_topbar.setInputListener(new SaveCompleteListener(this));
	}

	public void setupToolItemFactory() {
		toolAdapter.setItemFactory(new ItemPageFactory(this));
	}

	public void setupToolClick() {
		toolPanel.setOnItemClickListener(new TabSelectListener(this));
		
	}

	public void setupSkinViewListener() {
		// The part listener set on skinEditor is given the activity, so it can reach the palette
		// and the selected index.
		skinEditor.setPartListener(new PfStrawColorListener(this));
	}

	 /**
	  * Layout for a single square item: a white elevated box sized by percentWidth(0.0833) and
	  * percentHeight(0.046) with a 20×20 image centered in it. The returned map lets callers fetch
	  * the image by its key "图片框1".
	  */
	 public ComponentContainer buildImagePanel() {
		ComponentContainer con=new ComponentContainer();
		
		AbsoluteContainer _自适应布局=new AbsoluteContainer(this);
		con.put("自适应布局1", _自适应布局);
		_自适应布局.getView().setId(1);
		// -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT layout sizes; the same holds
		// throughout this file.
		_自适应布局.setWidth(-1);
		_自适应布局.setHeight(-1);
		RelativeLayout _相对布局=new RelativeLayout(this);
		con.put("相对布局1", _相对布局);
		_自适应布局.addView((BaseComponent)_相对布局);
		_相对布局.getView().setId(2);
		_相对布局.setBackgroundColor("white");
		_相对布局.setWidth(_相对布局.percentWidth(0.0833));
		_相对布局.setElevation(3);
		_相对布局.setHeight(_相对布局.percentHeight(0.046));
		ImageView _图片框=new ImageView(this);
		con.put("图片框1", _图片框);
		_相对布局.addView(_图片框);
		_图片框.getView().setId(3);
		_图片框.setCenterInParent(true);
		_图片框.setWidth(20);
		_图片框.setHeight(20);
		
		return con;
	}
	
	
	
	
	/**
	 * Layout of the color dialog. A white card holds a vertical column: title, a 1-px black
	 * divider, a row with a preview swatch beside three labelled input fields, three labelled
	 * 0–255 seek bars, and a confirm button. The keys "预览", "确定", "编辑框_*" and "拖动条_*" are the ones
	 * showColorDialog looks up.
	 */
	public ComponentContainer buildColorDialogLayout(){
		ComponentContainer con=new ComponentContainer();
		
		AbsoluteContainer _自适应布局=new AbsoluteContainer(this);
		con.put("自适应布局1", _自适应布局);
		_自适应布局.getView().setId(1);
		_自适应布局.setWidth(-1);
		_自适应布局.setHeight(-1);
		CardContainer _card=new CardContainer(this);
		con.put("卡片1", _card);
		_自适应布局.addView((BaseComponent)_card);
		_card.getView().setId(2);
		_card.setBackgroundColor("white");
		 _card.setWidth(-1);
		_card.setCornerRadius(30);
		_card.setHeight(-2);
		LinearLayout _线性布局=new LinearLayout(this);
		con.put("线性布局1", _线性布局);
		_card.addView((BaseComponent)_线性布局);
		_线性布局.getView().setId(3);
		_线性布局.setWidth(-1);
		_线性布局.setOrientation(1);
		_线性布局.setHeight(-2);
		TextWrapper _文本框=new TextWrapper(this);
		con.put("文本框1", _文本框);
		_线性布局.addView(_文本框);
		_文本框.getTextView().setId(4);

		_文本框.setMarginLeft(5);
		_文本框.setText("更改颜色");
		_文本框.setFont("fonts/zt.ttf");
		_文本框.setTextSize(20);
		_文本框.setWidth(-2);
		_文本框.setMarginTop(5);
		_文本框.setHeight(-2);
		LinearLayout _线性布局3=new LinearLayout(this);
		con.put("线性布局2", _线性布局3);
		_线性布局.addView((BaseComponent)_线性布局3);
		_线性布局3.getView().setId(5);
		_线性布局3.setMarginRight(5);
		_线性布局3.setBackgroundColor("black");
		_线性布局3.setWidth(-1);
		_线性布局3.setMarginTop(5);
		_线性布局3.setOrientation(1);
		// A one-pixel-high black strip that serves as a divider under the title.
		_线性布局3.setHeight(1);
		LinearLayout _线性布局1=new LinearLayout(this);
		con.put("线性布局3", _线性布局1);
		_线性布局.addView((BaseComponent)_线性布局1);
		_线性布局1.getView().setId(6);
		_线性布局1.setMarginLeft(3);
		_线性布局1.setMarginRight(5);
		_线性布局1.setWidth(-1);
		_线性布局1.setMarginTop(5);
		_线性布局1.setOrientation(0);
		_线性布局1.setHeight(-2);
		CardContainer _card1=new CardContainer(this);
		con.put("预览", _card1);
		_线性布局1.addView((BaseComponent)_card1);
		_card1.getView().setId(8);
		_card1.setMarginLeft(10);
		_card1.setMarginBottom(15);
		_card1.setBackgroundColor("white");
		_card1.setWidth(150);
		_card1.setMarginTop(5);
		// A radius of 600 is far more than half of the 150 size, so the swatch is drawn as a
		// circle.
		_card1.setCornerRadius(600);
		_card1.setHeight(150);
		LinearLayout _线性布局2=new LinearLayout(this);
		con.put("线性布局4", _线性布局2);
		_线性布局1.addView((BaseComponent)_线性布局2);
		_线性布局2.getView().setId(9);
		_线性布局2.setMarginLeft(5);
		_线性布局2.setMarginBottom(5);
		_线性布局2.setMarginRight(5);
		_线性布局2.setWidth(-1);
		_线性布局2.setMarginTop(10);
		_线性布局2.setOrientation(1);
		// As tall as its three fields, not the row: the preview beside it is shorter.
		_线性布局2.setHeight(-2);
		TextWrapper _文本框2=new TextWrapper(this);
		con.put("文本框2", _文本框2);
		_线性布局2.addView(_文本框2);
		_文本框2.getTextView().setId(10);

		_文本框2.setText("红色值:0-255");
		_文本框2.setFont("fonts/zt.ttf");
		_文本框2.setTextSize(10);
		_文本框2.setWidth(-2);
		_文本框2.setHeight(-2);
		InputField _编辑框=new InputField(this);
		con.put("编辑框_红色值", _编辑框);
		_线性布局2.addView(_编辑框);
		_编辑框.getView().setId(11);

		_编辑框.setWidth(-1);
		_编辑框.setHeight(40);
		TextWrapper _文本框3=new TextWrapper(this);
		con.put("文本框3", _文本框3);
		_线性布局2.addView(_文本框3);
		_文本框3.getTextView().setId(12);

		_文本框3.setText("绿色值:0-255");
		_文本框3.setFont("fonts/zt.ttf");
		_文本框3.setTextSize(10);
		_文本框3.setWidth(-2);
		_文本框3.setHeight(-2);
		InputField _编辑框2=new InputField(this);
		con.put("编辑框_绿色值", _编辑框2);
		_线性布局2.addView(_编辑框2);
		_编辑框2.getView().setId(13);

		_编辑框2.setWidth(-1);
		_编辑框2.setHeight(40);
		TextWrapper _文本框4=new TextWrapper(this);
		con.put("文本框4", _文本框4);
		_线性布局2.addView(_文本框4);
		_文本框4.getTextView().setId(14);

		_文本框4.setText("蓝色值:0-255");
		_文本框4.setFont("fonts/zt.ttf");
		_文本框4.setTextSize(10);
		_文本框4.setWidth(-2);
		_文本框4.setHeight(-2);
		InputField _编辑框3=new InputField(this);
		con.put("编辑框_蓝色值", _编辑框3);
		_线性布局2.addView(_编辑框3);
		_编辑框3.getView().setId(16);

		_编辑框3.setWidth(-1);
		_编辑框3.setHeight(40);
		LinearLayout _线性布局4=new LinearLayout(this);
		con.put("线性布局5", _线性布局4);
		_线性布局.addView((BaseComponent)_线性布局4);
		_线性布局4.getView().setId(17);
		_线性布局4.setMarginRight(5);
		_线性布局4.setWidth(-1);
		_线性布局4.setMarginTop(5);
		_线性布局4.setOrientation(1);
		_线性布局4.setHeight(-2);
		TextWrapper _文本框5=new TextWrapper(this);
		con.put("文本框6", _文本框5);
		_线性布局4.addView(_文本框5);
		_文本框5.getTextView().setId(18);

		_文本框5.setText("红色值");
		_文本框5.setFont("fonts/zt.ttf");
		_文本框5.setTextSize(10);
		_文本框5.setWidth(-2);
		_文本框5.setHeight(-2);
		SeekBarWrapper _seek_r=new SeekBarWrapper(this);
		con.put("拖动条_红色值", _seek_r);
		_线性布局4.addView(_seek_r);
		_seek_r.getView().setId(19);

		_seek_r.setWidth(-1);
		_seek_r.setMax(255);
		_seek_r.setHeight(-2);
		TextWrapper _文本框6=new TextWrapper(this);
		con.put("文本框7", _文本框6);
		_线性布局4.addView(_文本框6);
		_文本框6.getTextView().setId(20);

		_文本框6.setText("绿色值");
		_文本框6.setFont("fonts/zt.ttf");
		_文本框6.setTextSize(10);
		_文本框6.setWidth(-2);
		_文本框6.setHeight(-2);
		SeekBarWrapper _seek_g=new SeekBarWrapper(this);
		con.put("拖动条_绿色值", _seek_g);
		_线性布局4.addView(_seek_g);
		_seek_g.getView().setId(21);

		_seek_g.setWidth(-1);
		_seek_g.setMax(255);
		_seek_g.setHeight(-2);
		TextWrapper _文本框7=new TextWrapper(this);
		con.put("文本框8", _文本框7);
		_线性布局4.addView(_文本框7);
		_文本框7.getTextView().setId(22);

		_文本框7.setText("蓝色值");
		_文本框7.setFont("fonts/zt.ttf");
		_文本框7.setTextSize(10);
		_文本框7.setWidth(-2);
		_文本框7.setHeight(-2);
		SeekBarWrapper _seek_b=new SeekBarWrapper(this);
		con.put("拖动条_蓝色值", _seek_b);
		_线性布局4.addView(_seek_b);
		_seek_b.getView().setId(23);

		_seek_b.setMarginBottom(10);
		_seek_b.setWidth(-1);
		_seek_b.setMax(255);
		_seek_b.setHeight(-2);
		ButtonWrapper _button=new ButtonWrapper(this);
		con.put("确定", _button);
		_线性布局.addView(_button);
		_button.getButtonView().setId(7);

		_button.setMarginLeft(5);
		_button.setMarginBottom(10);
		_button.setText("确定");
		_button.setBackgroundColor("white");
		_button.setFont("fonts/zt.ttf");
		_button.setTextColor("black");
		_button.setWidth(80);
		_button.setGravity(Gravity.CENTER);
		_button.setCornerRadius(100);
		_button.setBorderWidth(5);
		_button.setHeight(40);
		
		return con;
	}
	
	
	
	
	
	
	/**
	 * Layout of a round white box sized by percentWidth(0.0833) and percentHeight(0.046), holding
	 * a centered 26×26 card with a 1-width border; callers reach the inner card by the key "卡片2".
	 */
	public ComponentContainer buildBrushDialogLayout(){
		ComponentContainer con=new ComponentContainer();
		AbsoluteContainer _自适应布局=new AbsoluteContainer(this);
		con.put("自适应布局1", _自适应布局);
		_自适应布局.getView().setId(1);
		_自适应布局.setWidth(-1);
		_自适应布局.setHeight(-1);
		RelativeLayout _相对布局=new RelativeLayout(this);
		con.put("相对布局1", _相对布局);
		_自适应布局.addView((BaseComponent)_相对布局);
		_相对布局.getView().setId(2);
		_相对布局.setBackgroundColor("white");
		_相对布局.setWidth(_相对布局.percentWidth(0.0833));
		_相对布局.setCornerRadius(100);
		_相对布局.setHeight(_相对布局.percentHeight(0.046));
		CardContainer _card=new CardContainer(this);
		con.put("卡片2", _card);
		_相对布局.addView((BaseComponent)_card);
		_card.getView().setId(3);
		_card.setCenterInParent(true);
		_card.setBackgroundColor("white");
		_card.setWidth(26);
		_card.setCornerRadius(100);
		_card.setBorderWidth(1);
		_card.setHeight(26);

		return con;
	}
	
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// ADRT is initialized before super.onCreate runs.
		ADRT.init(this);
		super.onCreate(savedInstanceState);
	}
	@Override
	public BaseDrawView createContentView() {
		LinearLayout linearlayout1 = new LinearLayout(this);
		linearlayout1.setWidth(-1);
		linearlayout1.setOrientation(1);
		linearlayout1.setHeight(-1);
		_topbar=new SettingsPanel(this);
		linearlayout1.addView(_topbar);
		_topbar.getView().setId(1);
	_topbar.setWidth(-1);
	
		_topbar.setHeight(50);
	
		linear_header=new LinearLayout(this);
		linearlayout1.addView((BaseComponent)linear_header);
		linear_header.getView().setId(2);
		linear_header.setBackgroundColor("white");
		linear_header.setWidth(-1);
		linear_header.setOrientation(0);
		linear_header.setHeight(40);
	
		partPicker=new OptionPicker(this);
		linear_header.addView(partPicker);
		partPicker.getView().setId(3);
		// The fixed 120 width holds until initData resets all three pickers to a third of the
		// screen.
		partPicker.setWidth(120);
		// Six body parts: head, body, left arm, right arm, left leg, right leg.
		partPicker.setItems("{头部,身体,左手,右手,左腿,右腿}");
	    partPicker.setHeight(40);
	
		facePicker=new OptionPicker(this);
		linear_header.addView(facePicker);
		facePicker.getView().setId(4);
		facePicker.setWidth(120);
		// Six cube faces: front, back, left, right, top, bottom.
		facePicker.setItems("{正面,背面,左侧,右侧,顶部,底部}");
		facePicker.setHeight(40);

		layerPicker=new OptionPicker(this);
		linear_header.addView(layerPicker);
		layerPicker.getView().setId(8);
		layerPicker.setWidth(120);
		// Two skin layers: layer 1 and layer 2.
		layerPicker.setItems("{1层,2层}");
		layerPicker.setHeight(40);

		rela=new RelativeLayout(this);
		linearlayout1.addView((BaseComponent)rela);
		rela.getView().setId(5);
		rela.setWidth(-1);
		rela.setHeight(-1);
	
		skinEditor=new SkinView(this);
		rela.addView(skinEditor);
		skinEditor.getView().setId(6);
		// Starts the drawing surface at scale 7.
		skinEditor.setScale(7);
		skinEditor.setWidth(-1);
		skinEditor.setHeight(-1);
	
		card_preview=new CardContainer(this);
		rela.addView((BaseComponent)card_preview);
		card_preview.getView().setId(7);
		// Aligned to the bottom of rela and added after skinEditor, so it covers the lower 100 of
		// the editor.
		card_preview.setAlignParentBottom(true);
		card_preview.setBackgroundColor("white");
		card_preview.setWidth(-1);
		card_preview.setHeight(100);
	
		linear_tool=new LinearLayout(this);
		card_preview.addView((BaseComponent)linear_tool);
		linear_tool.getView().setId(9);
		linear_tool.setWidth(-1);
		linear_tool.setOrientation(1);
		linear_tool.setHeight(-1);
	
		textview_title=new TextWrapper(this);
		linear_tool.addView(textview_title);
		textview_title.getTextView().setId(10);
		textview_title.setText("工具栏");
		textview_title.setFont("fonts/zt.ttf");
		textview_title.setTextSize(10);
		textview_title.setWidth(-2);
		textview_title.setHeight(-2);
	
		toolPanel=new ListPanel(this);
		linear_tool.addView(toolPanel);
		toolPanel.getListView().setId(11);
		toolPanel.setWidth(-1);
		toolPanel.setHeight(30);
	
		textview_draw=new TextWrapper(this);
		linear_tool.addView(textview_draw);
		textview_draw.getTextView().setId(12);
		textview_draw.setText("颜色栏");
		textview_draw.setFont("fonts/zt.ttf");
		textview_draw.setTextSize(10);
		textview_draw.setWidth(-2);
		textview_draw.setHeight(-2);
	
		colorPanel=new ListPanel(this);
		linear_tool.addView(colorPanel);
		colorPanel.getListView().setId(13);
		colorPanel.setWidth(-1);
		colorPanel.setHeight(30);
    
		return linearlayout1;
		}

}
