/*
 * Runs the project list screen and the dialogs that create, import and delete projects.
 * onCreateLayout builds the widget tree and keeps the parts it needs later in fields. onInitialize
 * then wraps the shared projects list in an adapter and starts a background rescan, and
 * onSetupListeners attaches the row factory and the new-project button. Each row comes from one
 * JsonConfig: its "类型" value picks a skin preview or a pack icon, and its "路径" value locates the
 * files. Every dialog is built in code as a ComponentContainer, and its widgets are fetched back
 * by the string names they were registered under. Form state that the action objects do not get as
 * constructor arguments is kept in public fields here, such as the version numbers, moduleType,
 * the two folder flags and lastResult.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import com.bravevio.FileUtils;

/**
 * Every action and task object built in this class gets this activity as its first constructor
 * argument. That is how they reach the public widgets and form fields below.
 */
public class GongclbActivity extends ActivityHost
{	
	public RelativeLayout rootLayout;
	public CardContainer cardView;
	public TextWrapper titleText;
	public LinearLayout dividerLayout;
	public ImageView emptyImage;
	/**
	 * Shared SkinView that drawSkinPreview reconfigures for every skin row. Its scale and part
	 * coordinates carry over from one preview to the next.
	 */
	public SkinView skinPreview;
	public CanvasItem thumbView;
	/**
	 * Built in onCreateLayout. onInitialize and loadProjects both call it, so they fail with a
	 * null field if the layout has not been created yet.
	 */
	public ItemListView projectListView;
	public TextWrapper emptyText;
	public CanvasItem iconView;
	public ButtonWrapper newButton;
	public LinearLayout linearLayout;
	/**
	 * Wraps the projects list. buildItemView and confirmDelete read a row's JsonConfig from here
	 * by list position.
	 */
	public ComponentListAdapter projectAdapter;
	/**
	 * Created in onInitialize, and onActivityResult uses it to show import errors. It is null
	 * until onInitialize has run.
	 */
	public MessageCard dialogHelper;
	/**
	 * JSON text with the keys "名称", "类型" and "作者". The "类型" value is an unquoted word, so this
	 * text parses as JSON only after that word becomes a number or a quoted value.
	 */
	public String projectTemplate="{\n   \"名称\":\"工程名称\",\n   \"类型\":工程类型,\n   \"作者\":\"工程作者\"\n}";
	/**
	 * Backing list for projectAdapter. loadProjects empties it, and loadProject appends one
	 * JsonConfig per project folder. Its order sets the row positions used for clicks and
	 * deletion.
	 */
	public ObjectList projects =new ObjectList();
	/**
	 * Set by every constructor call, so it always points at the most recently constructed
	 * GongclbActivity. buildItemView passes this field, not this, to the row layout builder.
	 */
	public static GongclbActivity instance;
	/**
	 * makeBlocksDir and makeItemsDir are reset to false each time the resource-pack dialog opens.
	 * A checkbox state from an earlier dialog therefore never leaks into a new one.
	 */
	public boolean makeBlocksDir=false;
	public boolean makeItemsDir=false;
	/**
	 * Manifest JSON with format_version 2 and min_engine_version fixed at [1, 16, 0]. The header
	 * and module version values are bare words, so the string is valid JSON only once they are
	 * replaced by arrays or numbers.
	 */
	public String manifestTemplate="{\n   \"format_version\": 2,\n   \"header\": {\n      \"description\": \"说明\",\n      \"name\": \"名称\",\n      \"uuid\": \"包UUID\",\n      \"version\": 版本,\n      \"min_engine_version\": [1 ,16 ,0]\n   },\n   \"modules\": [\n   {\n      \"description\": \"模块简介\",\n      \"type\": \"类型\",\n      \"uuid\": \"模块ID\",\n      \"version\": 模块版\n   }\n   ]\n}";
	/**
	 * Version parts start at 0. showPackForm does not reset them, so a second pack form in the
	 * same activity starts from whatever the previous one left in these fields.
	 */
	public int versionMajor=0;
	public int versionMinor=0;
	/**
	 * Set by showPackForm before its dialog opens. It keeps its last value after the dialog
	 * closes.
	 */
	public String moduleType;
	public int versionPatch=0;
	/**
	 * The module version parts follow the same rules as the header version fields above: they
	 * start at 0 and showPackForm does not reset them.
	 */
	public int moduleVersionMajor=0;
	public int moduleVersionMinor=0;
	public int moduleVersionPatch=0;
	public int skinSizeIndex=0;
	/**
	 * Emptied at the start of every onActivityResult. For request code 0 it holds the picked path
	 * when the import thread starts.
	 */
	public String lastResult="";

	public GongclbActivity()
	{
		// Assigning the static field here means the field is set as soon as the activity object
		// exists, before any lifecycle callback runs.
		instance = this;
	}
	@Override
	public void onInitialize()
	{
		super.onInitialize();
		dialogHelper = new MessageCard(this);
		// The adapter is built around the same projects list that loadProject later fills, so rows
		// appear as items are added rather than being copied in.
		projectAdapter = new ComponentListAdapter(projects);
		// The adapter wraps projects before loadProjects fills it. projectListView is
		// assigned only in onCreateLayout, so that must have run before this.
		projectListView.setAdapter(projectAdapter);
		projectListView.setDividerHeight(0);
		// Starts a rescan that runs on its own thread, so the list may still be empty when
		// onInitialize returns.
		loadProjects();
	}
	public void initListeners()
	{
		// Needs projectAdapter, so it must run after onInitialize has created the adapter.
		projectAdapter.setItemFactory(new ProjectItemFactory(this));
	}
	/**
	 * Builds one list row for position pos. It fills the name, type and path labels, then sets a
	 * click action that gets the project's type and JsonConfig, and a long-click action that gets
	 * only pos.
	 */
	public ComponentContainer buildItemView(int pos)
	{
		// The row template is looked up by component names ("画板1", "文本框1" to "文本框3", "卡片1").
		// Renaming a component in the template breaks these casts and lookups.
		ComponentContainer itemRoot = ModLayoutBuilder.buildLayout(instance);
		CanvasItem canvas = (CanvasItem) itemRoot.getComponent("画板1");
		TextWrapper nameLabel = (TextWrapper) itemRoot.getComponent("文本框1");
		TextWrapper typeLabel = (TextWrapper) itemRoot.getComponent("文本框2");
		TextWrapper pathLabel = (TextWrapper) itemRoot.getComponent("文本框3");
		// The item is read from the adapter at pos, so pos must be a valid index into projects.
		JsonConfig item =(JsonConfig) projectAdapter.lookupItem(pos);
		int projectType = item.getInt("类型");
		CardContainer card = (CardContainer) itemRoot.getComponent("卡片1");
		card.setClickable(true);
		card.setFocusable(true);
		nameLabel.setText(item.getString("名称"));
		// The path label shows the display path, then sixteen spaces, then the formatted size of
		// the project path. The file size is read from disk every time a row is built.
		pathLabel.setText(FileHelper.getDisplayPath(item.getString("路径"))+"                "+FileUtils.formatSize(FileHelper.getFileSize(item.getString("路径"))));
		card.setClickAction(new NavigateAction(this,projectType,item));
		// Deletion gets the row position. confirmDelete resolves that position to a path when the
		// confirmation dialog opens.
		card.setLongClickAction(new ConfirmDeleteAction(this,pos));
		// Type 0 draws a skin preview from path/skin.png, and type 1 shows path/pack_icon.png at
		// 120×120. Any other type leaves the canvas blank and the type label as the template built
		// it.
		switch (projectType)
		{
			case 0:
				drawSkinPreview(item.getString("路径") + "/skin.png", canvas);
				typeLabel.setText("类型:皮肤");
				break;
			case 1:
				typeLabel.setText("类型:资源包");
				canvas.setImage(item.getString("路径") + "/pack_icon.png", 0, 0, 120, 120);
				break;
		}
		return itemRoot;
	}
	/**
	 * Clears the model and the view first, so rows from an earlier scan never mix with new ones.
	 * It then hands the scan to ScanProjectsTask on a new thread and returns at once.
	 */
	public void loadProjects() 
	{
		projects.clearItems();
		// The view is cleared in addition to the backing list, so the widget holds no rows left
		// over from the adapter while the scan runs.
		projectListView.clearItems();
		Thread loadThread = new Thread(new ScanProjectsTask(this));
		loadThread.start();
	}
	/**
	 * Loads project folder p. It parses p/items.json, adds the folder path under "路径", and appends
	 * the result to projects.
	 */
	public void loadProject(String p) 
	{
		try
		{
			JsonConfig obj = new JsonConfig(FileHelper.readText(p + "/items.json"));
			// The path is not part of items.json. It is added here so that rows, navigation and
			// deletion can find the folder.
			obj.putValue("路径", p);
			projects.addItem(obj);
		}
		catch (Exception e)
		{
			// Any exception, whether a missing file or bad JSON, deletes the whole folder p
			// instead of just skipping it. Only folders that load cleanly remain after a scan.
			FileHelper.delete(p);
		}
	}
	/**
	 * Draws a front-view skin preview onto canvas from skin parts 0 to 5. The scale is chosen from
	 * the image width and stays on the shared skinPreview.
	 */
	public void drawSkinPreview(String skinPath, CanvasItem canvas)
	{
		// A 64-wide image gets scale 1 and a 128-wide image gets scale 2. Any other width, such as
		// 32 or an unreadable file, matches neither branch and keeps the scale from the previous
		// call. The width is measured a second time in the else-if.
		if (ImageUtils.width(this, skinPath) == 64)
		{
			skinPreview.setScale(this, 1,40);
		}else if (ImageUtils.width(this, skinPath) == 128){
			skinPreview.setScale(this, 2,40);
		}
		skinPreview.loadPart(0, 0, 1);
		// Each loadPart must stay directly before its drawRegion, because the last four
		// arguments are read from skinPreview after it. The fixed rectangles fill the same 120×120
		// area the pack icon uses. Top: a 30×30 block at x 45–75. Middle, at y 30–75: a 30×45
		// block flanked by two 15×45 blocks, together spanning x 30–90. Bottom, at y 75–120: two
		// 15×45 blocks side by side at x 45–75.
		canvas.drawRegion(skinPath, 45, 0, 30, 30, skinPreview.getSkinX(),skinPreview.getSkinY(),skinPreview.getSkinWidth(),skinPreview.getSkinHeight());
		skinPreview.loadPart(3, 0, 1);
		canvas.drawRegion(skinPath, 30, 30, 15, 45, skinPreview.getSkinX(),skinPreview.getSkinY(),skinPreview.getSkinWidth(),skinPreview.getSkinHeight());
		skinPreview.loadPart(1, 0, 1);
		canvas.drawRegion(skinPath, 45, 30, 30, 45, skinPreview.getSkinX(),skinPreview.getSkinY(),skinPreview.getSkinWidth(),skinPreview.getSkinHeight());
		skinPreview.loadPart(2, 0, 1);
		canvas.drawRegion(skinPath, 75, 30, 15, 45, skinPreview.getSkinX(),skinPreview.getSkinY(),skinPreview.getSkinWidth(),skinPreview.getSkinHeight());
		skinPreview.loadPart(4, 0, 1);
		canvas.drawRegion(skinPath, 45, 75, 15, 45, skinPreview.getSkinX(),skinPreview.getSkinY(),skinPreview.getSkinWidth(),skinPreview.getSkinHeight());
		skinPreview.loadPart(5, 0, 1);
		canvas.drawRegion(skinPath, 60, 75, 15, 45, skinPreview.getSkinX(),skinPreview.getSkinY(),skinPreview.getSkinWidth(),skinPreview.getSkinHeight());
	}
	/**
	 * Builds a vertical panel with two full-width, 50-high buttons, "创建工程" and "导入工程". The buttons
	 * can be fetched from the returned container as "按钮1" and "按钮2".
	 */
	public ComponentContainer buildStartLayout() 
	{	
		ComponentContainer rv = new ComponentContainer();
		AbsoluteContainer rv2 = new AbsoluteContainer(this);
		rv.addComponent("自适应布局1", rv2);
		rv2.getAbsoluteLayout().setId(1);
		// Sizes of -1 and -2 in these builders match Android's MATCH_PARENT and WRAP_CONTENT
		// values. Positive sizes are fixed amounts.
		rv2.setWidth(-1);
		rv2.setHeight(-1);
		LinearLayout rv3 = new LinearLayout(this);
		rv.addComponent("线性布局1", rv3);
		rv2.addChild((LayoutGroup) rv3);
		rv3.getLinearLayout().setId(2);
		rv3.setWidth(-1);
		rv3.setOrientation(1);
		rv3.setHeight(-2);
		ButtonWrapper rv4 = new ButtonWrapper(this);
		rv.addComponent("按钮1", rv4);
		rv3.addChild(rv4);
		rv4.getButton().setId(3);
		rv4.setMarginBottom(5);
		rv4.setText("创建工程");
		// The first button uses a named color, while the second uses an ARGB hex string. Both go
		// through the same setBackgroundColor call.
		rv4.setBackgroundColor("yellow");
		rv4.setFontPath("fonts/zt.ttf");
		rv4.setTextSize(20);
		rv4.setTextColor("black");
		rv4.setWidth(-1);
		rv4.setMinHeight(30);
		rv4.setElevation(5);
		rv4.setHeight(50);
		ButtonWrapper rv5 = new ButtonWrapper(this);
		rv.addComponent("按钮2", rv5);
		rv3.addChild(rv5);
		rv5.getButton().setId(4);
		rv5.setMarginBottom(5);
		rv5.setText("导入工程");
		rv5.setBackgroundColor("#FF009FFF");
		rv5.setFontPath("fonts/zt.ttf");
		rv5.setTextSize(20);
		rv5.setTextColor("black");
		rv5.setWidth(-1);
		rv5.setMinHeight(30);
		rv5.setElevation(5);
		rv5.setHeight(50);
		return rv;
	}
	/**
	 * Needs newButton from onCreateLayout, so the layout must exist before onSetupListeners runs.
	 */
	public void bindNewButton()
	{
		newButton.setClickAction(new BindProjectButtons(this));
	}
	/**
	 * Shows the type chooser built by buildTypeChooser. The list's click callback gets the dialog
	 * so that a choice can close it.
	 */
	public void showTypeChooser()
	{
		ComponentContainer mainLView = buildTypeChooser();
		ItemListView mainLV = (ItemListView) mainLView.getComponent("列表框1");
		AlertDialogWrapper simpleDialog = new AlertDialogWrapper(this);
		simpleDialog.setView(mainLView);
		simpleDialog.setBackgroundColor(Color.TRANSPARENT);
		simpleDialog.show();
		// The callback is attached after show(), so the dialog is visible briefly before taps on
		// the list are handled.
		mainLV.setItemClickCallback(new SelectOptionAction(this,simpleDialog));
	}

	/**
	 * Builds the type chooser card: a title, a thin divider and a list under the name "列表框1".
	 */
	public ComponentContainer buildTypeChooser()
	{
		ComponentContainer rv = new ComponentContainer();
		AbsoluteContainer rv2 = new AbsoluteContainer(this);
		rv.addComponent("自适应布局1", rv2);
		rv2.getAbsoluteLayout().setId(1);
		rv2.setWidth(-1);
		rv2.setHeight(-1);
		CardContainer rv3 = new CardContainer(this);
		rv.addComponent("卡片1", rv3);
		rv2.addChild((LayoutGroup) rv3);
		rv3.getCardView().setId(2);
		rv3.setBackgroundColor("white");
		rv3.setWidth(-1);
		rv3.setMinHeight(30);
		// The card height is computed by percentHeight from 0.3067 instead of a fixed size.
		// setMinHeight(30) sets a minimum for it.
		rv3.setHeight(rv3.percentHeight(0.3067));
		LinearLayout rv4 = new LinearLayout(this);
		rv.addComponent("线性布局1", rv4);
		rv3.addChild((LayoutGroup) rv4);
		rv4.getLinearLayout().setId(3);
		rv4.setWidth(-1);
		rv4.setOrientation(1);
		rv4.setHeight(-1);
		TextWrapper rv5 = new TextWrapper(this);
		rv.addComponent("文本框1", rv5);
		rv4.addChild(rv5);
		rv5.getTextView().setId(4);
		rv5.setMarginTop(5);
		rv5.setText("你想要创建什么类型的工程呢？");
		rv5.setFontPath("fonts/zt.ttf");
		rv5.setTextSize(20);
		rv5.setTextColorHex("black");
		rv5.setWidth(-2);
		rv5.setPadding(5);
		rv5.setHeight(-2);
		LinearLayout rv6 = new LinearLayout(this);
		rv.addComponent("线性布局2", rv6);
		rv4.addChild((LayoutGroup) rv6);
		rv6.getLinearLayout().setId(5);
		rv6.setMarginLeft(5);
		rv6.setBackgroundColor("black");
		rv6.setWidth(-1);
		rv6.setPadding(5);
		rv6.setOrientation(1);
		rv6.setHeight(1);
		ItemListView rv7 = new ItemListView(this);
		rv.addComponent("列表框1", rv7);
		rv4.addChild(rv7);
		rv7.getListView().setId(6);
		rv7.setMarginTop(3);
		rv7.setMarginBottom(10);
		rv7.setMarginLeft(5);
		rv7.setWidth(-1);
		rv7.setPadding(5);
		rv7.setScrollBarEnabled(false);
		// The item order sets the clicked positions: 0 is "皮肤工程" and 1 is "资源包工程".
		rv7.setItemsFromString("{皮肤工程,资源包工程}");
		rv7.setHeight(-1);
		return rv;
	}


	/**
	 * Builds the first resource-pack form. It has a name field, an author field, two folder
	 * checkboxes and a "下一步" button, fetched by createResourcePack under the names used here.
	 */
	public ComponentContainer buildResourcePackLayout() 
	{
		ComponentContainer rv = new ComponentContainer();
		AbsoluteContainer rv2 = new AbsoluteContainer(this);
		rv.addComponent("自适应布局1", rv2);
		rv2.getAbsoluteLayout().setId(1);
		rv2.setWidth(-1);
		rv2.setHeight(-1);
		CardContainer rv3 = new CardContainer(this);
		rv.addComponent("卡片1", rv3);
		rv2.addChild((LayoutGroup) rv3);
		rv3.getCardView().setId(2);
		rv3.setBackgroundColor("white");
		rv3.setWidth(-1);
		rv3.setMinHeight(30);
		rv3.setElevation(5);
		rv3.setHeight(-2);
		LinearLayout rv4 = new LinearLayout(this);
		rv.addComponent("线性布局1", rv4);
		rv3.addChild((LayoutGroup) rv4);
		rv4.getLinearLayout().setId(3);
		rv4.setWidth(-1);
		rv4.setOrientation(1);
		rv4.setHeight(-1);
		TextWrapper rv5 = new TextWrapper(this);
		rv.addComponent("文本框1", rv5);
		rv4.addChild(rv5);
		rv5.getTextView().setId(4);
		rv5.setMarginTop(5);
		rv5.setText("创建资源包");
		rv5.setFontPath("fonts/zt.ttf");
		rv5.setTextSize(20);
		rv5.setTextColorHex("black");
		rv5.setWidth(-2);
		rv5.setPadding(5);
		rv5.setHeight(-2);
		LinearLayout rv6 = new LinearLayout(this);
		rv.addComponent("线性布局2", rv6);
		rv4.addChild((LayoutGroup) rv6);
		rv6.getLinearLayout().setId(5);
		rv6.setMarginLeft(5);
		rv6.setBackgroundColor("black");
		rv6.setWidth(-1);
		rv6.setPadding(5);
		rv6.setOrientation(1);
		rv6.setHeight(1);
		TextWrapper rv7 = new TextWrapper(this);
		rv.addComponent("文本框2", rv7);
		rv4.addChild(rv7);
		rv7.getTextView().setId(6);
		rv7.setMarginTop(3);
		rv7.setText("工程名称");
		rv7.setFontPath("fonts/zt.ttf");
		rv7.setTextSize(12);
		rv7.setWidth(-2);
		rv7.setPadding(5);
		rv7.setHeight(-2);
		InputField rv8 = new InputField(this);
		rv.addComponent("编辑框1", rv8);
		rv4.addChild(rv8);
		rv8.getEditText().setId(7);
		rv8.setHint("我的资源包");
		rv8.setMarginLeft(5);
		rv8.setWidth(-1);
		rv8.setPadding(5);
		rv8.setHeight(40);
		TextWrapper rv9 = new TextWrapper(this);
		rv.addComponent("文本框3", rv9);
		rv4.addChild(rv9);
		rv9.getTextView().setId(8);
		rv9.setMarginTop(3);
		rv9.setText("工程作者");
		rv9.setFontPath("fonts/zt.ttf");
		rv9.setTextSize(12);
		rv9.setWidth(-2);
		rv9.setPadding(5);
		rv9.setHeight(-2);
		InputField rv10 = new InputField(this);
		rv.addComponent("编辑框2", rv10);
		rv4.addChild(rv10);
		rv10.getEditText().setId(9);
		rv10.setHint("张三");
		rv10.setMarginLeft(5);
		rv10.setWidth(-1);
		rv10.setPadding(5);
		rv10.setHeight(40);
		TextWrapper rv11 = new TextWrapper(this);
		rv.addComponent("文本框4", rv11);
		rv4.addChild(rv11);
		rv11.getTextView().setId(10);
		rv11.setMarginTop(3);
		rv11.setText("创建文件夹(多选)");
		rv11.setFontPath("fonts/zt.ttf");
		rv11.setWidth(-2);
		rv11.setPadding(5);
		rv11.setHeight(-2);
		// The checkboxes are registered as "多选框1" (blocks) and "多选框2" (items). Their listeners are
		// attached in createResourcePack.
		CheckBoxField rv12 = new CheckBoxField(this);
		rv.addComponent("多选框1", rv12);
		rv4.addChild(rv12);
		rv12.getCheckBox().setId(11);
		rv12.setText("blocks(方块)");
		rv12.setMarginLeft(5);
		rv12.setWidth(-1);
		rv12.setPadding(5);
		rv12.setHeight(25);
		CheckBoxField rv13 = new CheckBoxField(this);
		rv.addComponent("多选框2", rv13);
		rv4.addChild(rv13);
		rv13.getCheckBox().setId(12);
		rv13.setText("items(物品)");
		rv13.setMarginLeft(5);
		rv13.setWidth(-1);
		rv13.setPadding(5);
		rv13.setHeight(25);
		ButtonWrapper rv14 = new ButtonWrapper(this);
		rv.addComponent("按钮1", rv14);
		rv4.addChild(rv14);
		rv14.getButton().setId(13);
		rv14.setMarginTop(10);
		rv14.setMarginBottom(10);
		rv14.setText("下一步");
		rv14.setBackgroundColor("white");
		rv14.setFontPath("fonts/zt.ttf");
		rv14.setTextColor("black");
		rv14.setWidth(80);
		rv14.setGravity(Gravity.CENTER);
		rv14.setMinHeight(100);
		rv14.setElevation(5);
		rv14.setHeight(40);
		return rv;
	}

	/**
	 * Opens the first resource-pack dialog. The name and author inputs and the dialog go to
	 * CreateProjectAction, while the folder choices go through the checkbox listeners into the two
	 * flag fields.
	 */
	public void createResourcePack()
	{
		try
		{
			ComponentContainer mainLView = buildResourcePackLayout();
			InputField input1 = (InputField) mainLView.getComponent("编辑框1");
			InputField input2 = (InputField) mainLView.getComponent("编辑框2");
			CheckBoxField checkbox1 = (CheckBoxField) mainLView.getComponent("多选框1");
			CheckBoxField checkbox2 = (CheckBoxField) mainLView.getComponent("多选框2");
			ButtonWrapper button = (ButtonWrapper) mainLView.getComponent("按钮1");
			AlertDialogWrapper simpleDialog = new AlertDialogWrapper(this);
			simpleDialog.setView(mainLView);
			// The flags are reset before show(), so a new dialog starts with both folder options
			// off.
			makeBlocksDir = false;
			makeItemsDir = false;
			simpleDialog.setBackgroundColor(Color.TRANSPARENT);
			simpleDialog.show();
			// setCheckedListener is called twice on each checkbox, with two different listener
			// objects.
			checkbox1.setCheckedListener(new  SetSkinFlagTrue(this));
			checkbox2.setCheckedListener(new  SetPackFlagTrue(this));
			checkbox1.setCheckedListener(new  ClearSkinFlag(this));
			checkbox2.setCheckedListener(new  ClearEditFlag(this));
			button.setClickAction(new  CreateProjectAction(this, input1, input2,simpleDialog));
		} 
		catch (Exception e)
		{
			// Any exception while building or showing the dialog is reported through showError
			// using the exception's text.
			showError("创建资源包异常", e.toString());
		}
	}
	/**
	 * Opens the manifest form. entry picks moduleType, and projectName and projectAuthor pass
	 * straight through to CreatePackAction along with the four text inputs and the dialog.
	 */
	public void showPackForm(final int entry, final String projectName, final String projectAuthor)
	{
		final ComponentContainer mainLView;
		mainLView = buildManifestLayout();
		final ButtonWrapper button2;
		final ButtonWrapper button1;
		final ButtonWrapper button3;
		// Only 0 selects "resources". Every other entry, including negatives, gives "data".
		// moduleType is stored on the activity and is not passed to CreatePackAction.
		if (entry ==0)
		{
			moduleType = "resources";
		}else {
			moduleType = "data";
		}
		InputField input1 = (InputField) mainLView.getComponent("编辑框1");
		InputField input2 = (InputField) mainLView.getComponent("编辑框2");
		button1 = (ButtonWrapper) mainLView.getComponent("按钮1");
		DropdownField spinner1 = (DropdownField) mainLView.getComponent("下拉列表框1");
		DropdownField spinner2 = (DropdownField) mainLView.getComponent("下拉列表框2");
		DropdownField spinner3 = (DropdownField) mainLView.getComponent("下拉列表框3");
		InputField input3 = (InputField) mainLView.getComponent("编辑框3");
		InputField input4 = (InputField) mainLView.getComponent("编辑框4");
		button2 = (ButtonWrapper) mainLView.getComponent("按钮2");
		DropdownField spinner4 = (DropdownField) mainLView.getComponent("下拉列表框4");
		DropdownField spinner5 = (DropdownField) mainLView.getComponent("下拉列表框5");
		DropdownField spinner6 = (DropdownField) mainLView.getComponent("下拉列表框6");
        button3 = (ButtonWrapper) mainLView.getComponent("按钮3");
        AlertDialogWrapper simpleDialog = new AlertDialogWrapper(this);
        simpleDialog.setView(mainLView);
        simpleDialog.setBackgroundColor(Color.TRANSPARENT);
        simpleDialog.show();
        // Each "生成" button fills the read-only UUID field next to it. Button 1 fills input2 (the
        // header UUID) and button 2 fills input4 (the module UUID).
        button1.setClickAction(new  FillUuidAction(this,input2));
        button2.setClickAction(new  FillUuidAction(this, input4));
        // Each spinner offers only the digits 0 to 9. The first three are tied to the header
        // version fields, and the last three to the module version fields.
        spinner1.setItemSelectListener(new  SetVersionMajor(this));
        spinner2.setItemSelectListener(new  SetVersionMinor(this));
        spinner3.setItemSelectListener(new  SetVersionPatch(this));
        spinner4.setItemSelectListener(new  SetPackVersionMajor(this));
        spinner5.setItemSelectListener(new  SetPackVersionMinor(this));
        spinner6.setItemSelectListener(new  SetPackVersionPatch(this));
        // The version numbers and moduleType are not passed here, so they must already be set on
        // the activity when this action runs.
        button3.setClickAction(new  CreatePackAction(this, projectName, projectAuthor, input1, input2, input3, input4, simpleDialog));
    }
	/**
	 * Opens the skin form. The name and author inputs and the dialog go to CreateSkinAction, and
	 * the size choice goes through the spinner listener.
	 */
	public void showSkinForm()
	{
		ComponentContainer mainLView = buildSkinLayout();
		InputField input1 = (InputField) mainLView.getComponent("编辑框1");
		DropdownField spinner1 = (DropdownField) mainLView.getComponent("下拉列表框1");
		InputField input2 = (InputField) mainLView.getComponent("编辑框2");
		ButtonWrapper button = (ButtonWrapper) mainLView.getComponent("按钮1");
		AlertDialogWrapper simpleDialog = new AlertDialogWrapper(this);
		simpleDialog.setView(mainLView);
		simpleDialog.setBackgroundColor(Color.TRANSPARENT);
		simpleDialog.show();
		// The spinner listener is attached after show(), so changes made before it is attached are
		// not reported.
		spinner1.setItemSelectListener(new  SetSkinType(this));
		button.setClickAction(new  CreateSkinAction(this, input1, input2,simpleDialog));
	}

	/**
	 * Builds the skin form: a name field, a size dropdown, an author field and a "创建" button, all
	 * fetched by showSkinForm using these names.
	 */
	public ComponentContainer buildSkinLayout()
	{
		ComponentContainer rv = new ComponentContainer();
		AbsoluteContainer rv2 = new AbsoluteContainer(this);
		rv.addComponent("自适应布局1", rv2);
		rv2.getAbsoluteLayout().setId(1);
		rv2.setWidth(-1);
		rv2.setHeight(-1);
		CardContainer rv3 = new CardContainer(this);
		rv.addComponent("卡片1", rv3);
		rv2.addChild((LayoutGroup) rv3);
		rv3.getCardView().setId(2);
		rv3.setBackgroundColor("white");
		rv3.setWidth(-1);
		rv3.setMinHeight(30);
		rv3.setHeight(-2);
		LinearLayout rv4 = new LinearLayout(this);
		rv.addComponent("线性布局1", rv4);
		rv3.addChild((LayoutGroup) rv4);
		rv4.getLinearLayout().setId(3);
		rv4.setWidth(-1);
		rv4.setOrientation(1);
		rv4.setHeight(-2);
		TextWrapper rv5 = new TextWrapper(this);
		rv.addComponent("文本框1", rv5);
		rv4.addChild(rv5);
		rv5.getTextView().setId(4);
		rv5.setMarginTop(5);
		rv5.setText("创建皮肤工程");
		rv5.setFontPath("fonts/zt.ttf");
		rv5.setTextSize(20);
		rv5.setTextColorHex("black");
		rv5.setWidth(-2);
		rv5.setPadding(5);
		rv5.setHeight(-2);
		LinearLayout rv6 = new LinearLayout(this);
		rv.addComponent("线性布局2", rv6);
		rv4.addChild((LayoutGroup) rv6);
		rv6.getLinearLayout().setId(5);
		rv6.setMarginLeft(5);
		rv6.setBackgroundColor("black");
		rv6.setWidth(-1);
		rv6.setPadding(5);
		rv6.setOrientation(1);
		rv6.setHeight(1);
		TextWrapper rv7 = new TextWrapper(this);
		rv.addComponent("文本框2", rv7);
		rv4.addChild(rv7);
		rv7.getTextView().setId(6);
		rv7.setMarginTop(3);
		rv7.setText("皮肤名称");
		rv7.setFontPath("fonts/zt.ttf");
		rv7.setTextSize(10);
		rv7.setWidth(-2);
		rv7.setPadding(5);
		rv7.setHeight(-2);
		InputField rv8 = new InputField(this);
		rv.addComponent("编辑框1", rv8);
		rv4.addChild(rv8);
		rv8.getEditText().setId(7);
		rv8.setHint("我的皮肤");
		rv8.setMarginLeft(5);
		rv8.setFontPath("fonts/Minecraft.ttf");
		rv8.setWidth(-1);
		rv8.setPadding(5);
		rv8.setHeight(40);
		TextWrapper rv9 = new TextWrapper(this);
		rv.addComponent("文本框3", rv9);
		rv4.addChild(rv9);
		rv9.getTextView().setId(8);
		rv9.setText("皮肤格式");
		rv9.setFontPath("fonts/zt.ttf");
		rv9.setTextSize(10);
		rv9.setWidth(-2);
		rv9.setPadding(5);
		rv9.setHeight(-2);
		DropdownField rv10 = new DropdownField(this);
		rv.addComponent("下拉列表框1", rv10);
		rv4.addChild(rv10);
		rv10.getSpinner().setId(9);
		rv10.setMarginLeft(5);
		rv10.setWidth(-1);
		rv10.setPadding(5);
		// Position 0 is "64X" and position 1 is "128X". These are the same two widths
		// drawSkinPreview handles.
		rv10.setItemsFromString("{64X,128X}");
		rv10.setHeight(40);
		TextWrapper rv11 = new TextWrapper(this);
		rv.addComponent("文本框4", rv11);
		rv4.addChild(rv11);
		rv11.getTextView().setId(10);
		rv11.setText("工程作者");
		rv11.setFontPath("fonts/zt.ttf");
		rv11.setTextSize(10);
		rv11.setWidth(-2);
		rv11.setPadding(5);
		rv11.setHeight(-2);
		InputField rv12 = new InputField(this);
		rv.addComponent("编辑框2", rv12);
		rv4.addChild(rv12);
		rv12.getEditText().setId(11);
		rv12.setHint("张三");
		rv12.setMarginLeft(5);
		rv12.setFontPath("fonts/Minecraft.ttf");
		rv12.setWidth(-1);
		rv12.setPadding(5);
		rv12.setHeight(40);
		ButtonWrapper rv16 = new ButtonWrapper(this);
		rv.addComponent("按钮1", rv16);
		rv4.addChild(rv16);
		rv16.getButton().setId(12);
		rv16.setMarginTop(10);
		rv16.setMarginBottom(10);
		rv16.setText("创建");
		rv16.setBackgroundColor("yellow");
		rv16.setFontPath("fonts/zt.ttf");
		rv16.setTextColor("black");
		rv16.setWidth(80);
		rv16.setGravity(Gravity.CENTER);
		rv16.setMinHeight(100);
		rv16.setElevation(5);
		rv16.setHeight(40);
		return rv;
	}
	/**
	 * Builds the delete confirmation card: a 250×200 card with a title, divider, message text,
	 * confirm button and cancel hint.
	 */
	public ComponentContainer buildDeleteLayout() {ComponentContainer rv = new ComponentContainer();
		AbsoluteContainer rv2 = new AbsoluteContainer(this);
		rv.addComponent("自适应布局1", rv2);
		rv2.getAbsoluteLayout().setId(1);
		rv2.setWidth(-1);
		rv2.setHeight(-1);
		RelativeLayout rv3 = new RelativeLayout(this);
		rv.addComponent("相对布局1", rv3);
		rv2.addChild((LayoutGroup) rv3);
		rv3.getRelativeLayout().setId(2);
		rv3.setWidth(-1);
		rv3.setHeight(-1);
		CardContainer rv4 = new CardContainer(this);
		rv.addComponent("卡片1", rv4);
		rv3.addChild((LayoutGroup) rv4);
		rv4.getCardView().setId(3);
		rv4.setVisible(true);
		rv4.setBackgroundColor("white");
		rv4.setWidth(250);
		rv4.setMinHeight(30);
		rv4.setElevation(10);
		rv4.setHeight(200);
		LinearLayout rv5 = new LinearLayout(this);
		rv.addComponent("线性布局1", rv5);
		rv4.addChild((LayoutGroup) rv5);
		rv5.getLinearLayout().setId(4);
		rv5.setWidth(-1);
		rv5.setOrientation(1);
		rv5.setHeight(-1);
		TextWrapper rv6 = new TextWrapper(this);
		rv.addComponent("文本框1", rv6);
		rv5.addChild(rv6);
		rv6.getTextView().setId(5);
		rv6.setMarginTop(6);
		rv6.setText("删除工程？");
		rv6.setFontPath("fonts/zt.ttf");
		rv6.setTextSize(20);
		rv6.setTextColorHex("black");
		rv6.setWidth(-2);
		rv6.setPadding(10);
		rv6.setHeight(-2);
		LinearLayout rv7 = new LinearLayout(this);
		rv.addComponent("线性布局2", rv7);
		rv5.addChild((LayoutGroup) rv7);
		rv7.getLinearLayout().setId(6);
		rv7.setMarginLeft(10);
		rv7.setBackgroundColor("black");
		rv7.setWidth(-1);
		rv7.setPadding(10);
		rv7.setOrientation(1);
		rv7.setHeight(1);
		TextWrapper rv8 = new TextWrapper(this);
		rv.addComponent("文本框2", rv8);
		rv5.addChild(rv8);
		rv8.getTextView().setId(7);
		// This placeholder text is replaced by confirmDelete with the project name before the user
		// can see it.
		rv8.setText("文本框2");
		rv8.setMarginLeft(10);
		rv8.setWidth(-2);
		rv8.setPadding(10);
		rv8.setHeight(100);
		ButtonWrapper rv9 = new ButtonWrapper(this);
		rv.addComponent("按钮1", rv9);
		rv5.addChild(rv9);
		rv9.getButton().setId(8);
		rv9.setMarginTop(5);
		rv9.setText("确定删除");
		rv9.setBackgroundColor("white");
		rv9.setFontPath("fonts/zt.ttf");
		rv9.setTextColor("black");
		rv9.setWidth(80);
		rv9.setGravity(Gravity.CENTER);
		rv9.setMinHeight(100);
		rv9.setElevation(5);
		rv9.setHeight(40);
		TextWrapper rv10 = new TextWrapper(this);
		rv.addComponent("文本框3", rv10);
		rv5.addChild(rv10);
		rv10.getTextView().setId(9);
		rv10.setMarginTop(2);
		rv10.setText("点击对话框外的区域取消");
		rv10.setFontPath("fonts/zt.ttf");
		rv10.setTextSize(10);
		rv10.setWidth(-2);
		rv10.setGravity(Gravity.CENTER);
		rv10.setHeight(-2);
		return rv;
	}
	/**
	 * Shows the delete confirmation for the project at position. The path is read once here, so
	 * DeleteProjectAction gets a fixed path, not a position that could shift.
	 */
	public void confirmDelete(int position) 
	{
		ComponentContainer dialogLayout = buildDeleteLayout();
		TextWrapper messageText = (TextWrapper) dialogLayout.getComponent("文本框2");
		ButtonWrapper removeButton = (ButtonWrapper) dialogLayout.getComponent("按钮1");
		JsonConfig item=(JsonConfig)projectAdapter.lookupItem(position);
		String path = item.getString("路径");
		AlertDialogWrapper dialog = new AlertDialogWrapper(this);
		dialog.setView(dialogLayout);
		dialog.setBackgroundColor(Color.TRANSPARENT);
		dialog.show();
		// The project name is placed inside red font markup through setHtml. The text is set after
		// show(), while the dialog is already visible.
		messageText.setHtml("你确定要删除<font color=\"red\">"+item.getString("名称")+"</font><font>吗？");
		removeButton.setClickAction(new  DeleteProjectAction(this, dialog, path));
	}

	@Override
	public boolean handleKey(int keyCode)
	{
		// Back opens the menu dialog and returns true to mark the key
		// handled. Every other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// A new menu dialog is built on every Back press. Pressing Back again while a menu is
			// open stacks another one.
			ComponentContainer mainLView = buildMenuLayout();
			ButtonWrapper button1 = (ButtonWrapper) mainLView.getComponent("按钮1");
			ButtonWrapper button2 = (ButtonWrapper) mainLView.getComponent("按钮2");
			ButtonWrapper button3 = (ButtonWrapper) mainLView.getComponent("按钮3");
			AlertDialogWrapper simpleDialog = new AlertDialogWrapper(this);
			simpleDialog.setView(mainLView);
			simpleDialog.setBackgroundColor(Color.TRANSPARENT);
			simpleDialog.show();
			// All three menu actions get the dialog so they can close it. The first returns to the
			// title screen, the second exits and the third only dismisses.
			button1.setClickAction(new  BackToTitleAction(this, simpleDialog));
			button2.setClickAction(new  ExitAppAction(this,simpleDialog));
			button3.setClickAction(new  DismissDialogAction(this, simpleDialog));
			return true;
		}
		return false;
	}

	/**
	 * Builds the Back-key menu card. Three 200-wide buttons are stacked in a relative layout
	 * through their view ids.
	 */
	public ComponentContainer buildMenuLayout()
	{
		ComponentContainer rv = new ComponentContainer();
		AbsoluteContainer rv2 = new AbsoluteContainer(this);
		rv.addComponent("自适应布局1", rv2);
		rv2.getAbsoluteLayout().setId(1);
		rv2.setWidth(-1);
		rv2.setHeight(-1);
		CardContainer rv3 = new CardContainer(this);
		rv.addComponent("卡片1", rv3);
		rv2.addChild((LayoutGroup) rv3);
		rv3.getCardView().setId(2);
		rv3.setBackgroundColor("white");
		rv3.setWidth(-1);
		rv3.setMinHeight(30);
		rv3.setElevation(5);
		rv3.setHeight(-2);
		LinearLayout rv4 = new LinearLayout(this);
		rv.addComponent("线性布局1", rv4);
		rv3.addChild((LayoutGroup) rv4);
		rv4.getLinearLayout().setId(3);
		rv4.setWidth(-1);
		rv4.setOrientation(1);
		rv4.setHeight(-2);
		TextWrapper rv5 = new TextWrapper(this);
		rv.addComponent("文本框1", rv5);
		rv4.addChild(rv5);
		rv5.getTextView().setId(4);
		rv5.setMarginTop(5);
		rv5.setText("操作");
		rv5.setFontPath("fonts/zt.ttf");
		rv5.setTextSize(20);
		rv5.setWidth(-2);
		rv5.setPadding(5);
		rv5.setHeight(-2);
		LinearLayout rv6 = new LinearLayout(this);
		rv.addComponent("线性布局2", rv6);
		rv4.addChild((LayoutGroup) rv6);
		rv6.getLinearLayout().setId(5);
		rv6.setMarginLeft(5);
		rv6.setBackgroundColor("black");
		rv6.setWidth(-1);
		rv6.setPadding(5);
		rv6.setOrientation(1);
		rv6.setHeight(1);
		RelativeLayout rv7 = new RelativeLayout(this);
		rv.addComponent("相对布局1", rv7);
		rv4.addChild((LayoutGroup) rv7);
		rv7.getRelativeLayout().setId(6);
		rv7.setMarginTop(3);
		rv7.setMarginBottom(10);
		rv7.setMarginLeft(5);
		rv7.setWidth(-1);
		rv7.setPadding(5);
		rv7.setHeight(-1);
		ButtonWrapper rv8 = new ButtonWrapper(this);
		rv.addComponent("按钮1", rv8);
		rv7.addChild(rv8);
		rv8.getButton().setId(7);
		rv8.setVisible(true);
		rv8.setPressable(true);
		rv8.setText("返回标题界面");
		rv8.setBackgroundColor("white");
		rv8.setFontPath("fonts/zt.ttf");
		rv8.setTextColor("black");
		rv8.setWidth(200);
		rv8.setMinHeight(100);
		rv8.setElevation(5);
		rv8.setHeight(40);
		ButtonWrapper rv9 = new ButtonWrapper(this);
		rv.addComponent("按钮2", rv9);
		rv7.addChild(rv9);
		rv9.getButton().setId(8);
		rv9.setMarginTop(3);
		// setBelow(7) points at the id given to "按钮1" above, so the second button sits under the
		// first. Changing that id breaks the stacking.
		rv9.setBelow(7);
		rv9.setVisible(true);
		rv9.setText("退出应用");
		rv9.setBackgroundColor("white");
		rv9.setFontPath("fonts/zt.ttf");
		rv9.setTextColor("black");
		rv9.setWidth(200);
		rv9.setMinHeight(100);
		rv9.setElevation(5);
		rv9.setHeight(40);
		ButtonWrapper rv10 = new ButtonWrapper(this);
		rv.addComponent("按钮3", rv10);
		rv7.addChild(rv10);
		rv10.getButton().setId(9);
		rv10.setMarginTop(3);
		rv10.setMarginBottom(5);
		// This button is placed below id 8, the second button, giving the order 按钮1, 按钮2, 按钮3 from
		// top to bottom.
		rv10.setBelow(8);
		rv10.setVisible(true);
		rv10.setText("我点错了");
		rv10.setBackgroundColor("white");
		rv10.setFontPath("fonts/zt.ttf");
		rv10.setTextColor("black");
		rv10.setWidth(200);
		rv10.setMinHeight(100);
		rv10.setElevation(5);
		rv10.setHeight(40);
		return rv;
	}

	/**
	 * Handles only request code 0, the import file pick. It accepts an existing ".mcitem" file
	 * whose base name is not already a folder under the fixed project directory, and starts
	 * ImportSdcardTask on a new thread.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, ActivityNavigator result)
	{
		super.onActivityResult(requestCode, resultCode, result);
		// Cleared for every result, so a stale path from an earlier pick never remains for other
		// request codes.
		lastResult="";
		switch (requestCode)
		{
			case 0:
				lastResult = ActivityNavigator.getPathFromResult(this, result);
				// If the picked path does not exist, for example after a cancelled pick, nothing
				// is shown and the method ends.
				if (FileHelper.exists(lastResult))
				{
					// endsWith is case-sensitive, so "foo.MCITEM" is rejected with the format
					// message.
					if (lastResult.endsWith(".mcitem"))
					{
						// The duplicate check builds the target folder from the fixed project
						// directory plus getBaseName of the picked file. An existing folder with
						// that name blocks the import.
						if (!FileHelper.exists("/sdcard/我的世界开发者工具/工程/" + FileHelper.getBaseName(lastResult)))
						{
							// The loading indicator is shown before the thread starts. The task
							// must close it, because this method returns at once.
							showLoading("正在导入");
							Thread thread = new Thread(new ImportSdcardTask(this));
							thread.start();
						}
						else
						{
							dialogHelper.showMessage(this, "导入失败！文件已存在");
						}
					}
					else
					{
						dialogHelper.showMessage(this, "请选择正确的文件格式：mcitem");
					}
				}
				break;
		}
	}
	/**
	 * Builds the manifest form read by showPackForm. It has a description field, a header UUID
	 * row, three header version spinners, a module description field, a module UUID row, three
	 * module version spinners and a "完成创建" button.
	 */
	public ComponentContainer buildManifestLayout()
	{
		ComponentContainer rv = new ComponentContainer();
		AbsoluteContainer rv2 = new AbsoluteContainer(this);
		rv.addComponent("自适应布局1", rv2);
		rv2.getAbsoluteLayout().setId(1);
		rv2.setWidth(-1);
		rv2.setHeight(-1);
		CardContainer rv3 = new CardContainer(this);
		rv.addComponent("卡片1", rv3);
		rv2.addChild((LayoutGroup) rv3);
		rv3.getCardView().setId(2);
		rv3.setBackgroundColor("white");
		rv3.setWidth(-1);
		rv3.setMinHeight(30);
		rv3.setElevation(5);
		rv3.setHeight(-2);
		LinearLayout rv4 = new LinearLayout(this);
		rv.addComponent("线性布局1", rv4);
		rv3.addChild((LayoutGroup) rv4);
		rv4.getLinearLayout().setId(3);
		rv4.setWidth(-1);
		rv4.setOrientation(1);
		rv4.setHeight(-2);
		TextWrapper rv5 = new TextWrapper(this);
		rv.addComponent("文本框1", rv5);
		rv4.addChild(rv5);
		rv5.getTextView().setId(4);
		rv5.setMarginTop(5);
		rv5.setText("编辑manifest");
		rv5.setFontPath("fonts/zt.ttf");
		rv5.setTextSize(20);
		rv5.setTextColorHex("black");
		rv5.setWidth(-2);
		rv5.setPadding(5);
		rv5.setHeight(-2);
		LinearLayout rv6 = new LinearLayout(this);
		rv.addComponent("线性布局2", rv6);
		rv4.addChild((LayoutGroup) rv6);
		rv6.getLinearLayout().setId(5);
		rv6.setMarginLeft(5);
		rv6.setBackgroundColor("black");
		rv6.setWidth(-1);
		rv6.setPadding(5);
		rv6.setOrientation(1);
		rv6.setHeight(1);
		TextWrapper rv7 = new TextWrapper(this);
		rv.addComponent("文本框2", rv7);
		rv4.addChild(rv7);
		rv7.getTextView().setId(6);
		rv7.setMarginTop(3);
		rv7.setText("说明");
		rv7.setTextSize(12);
		rv7.setWidth(-2);
		rv7.setPadding(5);
		rv7.setHeight(-2);
		InputField rv8 = new InputField(this);
		rv.addComponent("编辑框1", rv8);
		rv4.addChild(rv8);
		rv8.getEditText().setId(7);
		rv8.setHint("§a资源包说明");
		rv8.setSingleLine(true);
		rv8.setMarginLeft(5);
		rv8.setWidth(-1);
		rv8.setPadding(5);
		rv8.setHeight(40);
		TextWrapper rv9 = new TextWrapper(this);
		rv.addComponent("文本框3", rv9);
		rv4.addChild(rv9);
		rv9.getTextView().setId(8);
		rv9.setText("UUID");
		rv9.setTextSize(12);
		rv9.setWidth(-2);
		rv9.setPadding(5);
		rv9.setHeight(-2);
		RelativeLayout rv10 = new RelativeLayout(this);
		rv.addComponent("相对布局1", rv10);
		rv4.addChild((LayoutGroup) rv10);
		rv10.getRelativeLayout().setId(9);
		rv10.setMarginLeft(5);
		rv10.setWidth(-1);
		rv10.setPadding(5);
		rv10.setHeight(40);
		ButtonWrapper rv11 = new ButtonWrapper(this);
		rv.addComponent("按钮1", rv11);
		rv10.addChild(rv11);
		rv11.getButton().setId(10);
		rv11.setMarginTop(1);
		rv11.setMarginBottom(1);
		rv11.setVisible(true);
		rv11.setEnabled(true);
		rv11.setText("生成");
		rv11.setMarginLeft(3);
		rv11.setBackgroundColor("white");
		rv11.setFontPath("fonts/zt.ttf");
		rv11.setTextSize(10);
		rv11.setTextColor("black");
		rv11.setWidth(60);
		rv11.setMinHeight(100);
		rv11.setStrokeColor("white");
		rv11.setElevation(5);
		rv11.setHeight(30);
		InputField rv12 = new InputField(this);
		rv.addComponent("编辑框2", rv12);
		rv10.addChild(rv12);
		rv12.getEditText().setId(11);
		rv12.setHint("点击右边按钮生成");
		// Both UUID fields are read-only, so their values come only from the "生成" buttons beside
		// them.
		rv12.setReadOnly(true);
		rv12.setSingleLine(true);
		rv12.setWidth(-1);
		rv12.setHeight(40);
		TextWrapper rv13 = new TextWrapper(this);
		rv.addComponent("文本框4", rv13);
		rv4.addChild(rv13);
		rv13.getTextView().setId(12);
		rv13.setText("版本");
		rv13.setTextSize(12);
		rv13.setWidth(-2);
		rv13.setPadding(5);
		rv13.setHeight(-2);
		LinearLayout rv14 = new LinearLayout(this);
		rv.addComponent("线性布局3", rv14);
		rv4.addChild((LayoutGroup) rv14);
		rv14.getLinearLayout().setId(13);
		rv14.setMarginLeft(5);
		rv14.setWidth(-1);
		rv14.setPadding(5);
		rv14.setOrientation(0);
		rv14.setHeight(40);
		DropdownField rv15 = new DropdownField(this);
		rv.addComponent("下拉列表框1", rv15);
		rv14.addChild(rv15);
		rv15.getSpinner().setId(14);
		rv15.setWidth(100);
		// The six version spinners all use this same digit list, so every version part can only be
		// chosen in the range 0 to 9.
		rv15.setItemsFromString("{0,1,2,3,4,5,6,7,8,9}");
		rv15.setHeight(40);
		DropdownField rv16 = new DropdownField(this);
		rv.addComponent("下拉列表框2", rv16);
		rv14.addChild(rv16);
		rv16.getSpinner().setId(15);
		rv16.setWidth(100);
		rv16.setItemsFromString("{0,1,2,3,4,5,6,7,8,9}");
		rv16.setHeight(40);
		DropdownField rv17 = new DropdownField(this);
		rv.addComponent("下拉列表框3", rv17);
		rv14.addChild(rv17);
		rv17.getSpinner().setId(16);
		rv17.setWidth(100);
		rv17.setItemsFromString("{0,1,2,3,4,5,6,7,8,9}");
		rv17.setHeight(40);
		TextWrapper rv18 = new TextWrapper(this);
		rv.addComponent("文本框5", rv18);
		rv4.addChild(rv18);
		rv18.getTextView().setId(17);
		rv18.setText("模块说明");
		rv18.setTextSize(12);
		rv18.setWidth(-2);
		rv18.setPadding(5);
		rv18.setHeight(-2);
		InputField rv19 = new InputField(this);
		rv.addComponent("编辑框3", rv19);
		rv4.addChild(rv19);
		rv19.getEditText().setId(18);
		rv19.setHint("§9模块说明");
		rv19.setSingleLine(true);
		rv19.setMarginLeft(5);
		rv19.setWidth(-1);
		rv19.setPadding(5);
		rv19.setHeight(40);
		TextWrapper rv20 = new TextWrapper(this);
		rv.addComponent("文本框6", rv20);
		rv4.addChild(rv20);
		rv20.getTextView().setId(19);
		rv20.setText("模块UUID");
		rv20.setTextSize(12);
		rv20.setWidth(-2);
		rv20.setPadding(5);
		rv20.setHeight(-2);
		RelativeLayout rv21 = new RelativeLayout(this);
		// This relative row is registered as "相对a" and not in the "相对布局N" pattern. It is not
		// looked up by name in showPackForm.
		rv.addComponent("相对a", rv21);
		rv4.addChild((LayoutGroup) rv21);
		rv21.getRelativeLayout().setId(20);
		rv21.setMarginLeft(5);
		rv21.setWidth(-1);
		rv21.setPadding(5);
		rv21.setHeight(40);
		ButtonWrapper rv22 = new ButtonWrapper(this);
		rv.addComponent("按钮2", rv22);
		rv21.addChild(rv22);
		rv22.getButton().setId(21);
		rv22.setMarginTop(1);
		rv22.setMarginBottom(1);
		rv22.setVisible(true);
		rv22.setEnabled(true);
		rv22.setText("生成");
		rv22.setMarginLeft(3);
		rv22.setBackgroundColor("white");
		rv22.setFontPath("fonts/zt.ttf");
		rv22.setTextSize(10);
		rv22.setTextColor("black");
		rv22.setWidth(60);
		rv22.setMinHeight(100);
		rv22.setStrokeColor("white");
		rv22.setElevation(5);
		rv22.setHeight(30);
		InputField rv23 = new InputField(this);
		rv.addComponent("编辑框4", rv23);
		rv21.addChild(rv23);
		rv23.getEditText().setId(22);
		rv23.setHint("点击右边按钮生成");
		rv23.setReadOnly(true);
		rv23.setSingleLine(true);
		rv23.setWidth(-1);
		rv23.setHeight(40);
		TextWrapper rv24 = new TextWrapper(this);
		rv.addComponent("文本框7", rv24);
		rv4.addChild(rv24);
		rv24.getTextView().setId(24);
		rv24.setText("模块版本");
		rv24.setTextSize(12);
		rv24.setWidth(-2);
		rv24.setPadding(5);
		rv24.setHeight(-2);
		LinearLayout rv25 = new LinearLayout(this);
		rv.addComponent("线性布局4", rv25);
		rv4.addChild((LayoutGroup) rv25);
		rv25.getLinearLayout().setId(25);
		rv25.setMarginLeft(5);
		rv25.setWidth(-1);
		rv25.setPadding(5);
		rv25.setOrientation(0);
		rv25.setHeight(40);
		DropdownField rv26 = new DropdownField(this);
		rv.addComponent("下拉列表框4", rv26);
		rv25.addChild(rv26);
		rv26.getSpinner().setId(26);
		rv26.setWidth(100);
		rv26.setItemsFromString("{0,1,2,3,4,5,6,7,8,9}");
		rv26.setHeight(40);
		DropdownField rv27 = new DropdownField(this);
		rv.addComponent("下拉列表框5", rv27);
		rv25.addChild(rv27);
		rv27.getSpinner().setId(27);
		rv27.setWidth(100);
		rv27.setItemsFromString("{0,1,2,3,4,5,6,7,8,9}");
		rv27.setHeight(40);
		DropdownField rv28 = new DropdownField(this);
		rv.addComponent("下拉列表框6", rv28);
		rv25.addChild(rv28);
		rv28.getSpinner().setId(28);
		rv28.setWidth(100);
		rv28.setItemsFromString("{0,1,2,3,4,5,6,7,8,9}");
		rv28.setHeight(40);
		ButtonWrapper rv29 = new ButtonWrapper(this);
		rv.addComponent("按钮3", rv29);
		rv4.addChild(rv29);
		rv29.getButton().setId(29);
		rv29.setMarginTop(10);
		rv29.setMarginBottom(10);
		rv29.setText("完成创建");
		rv29.setBackgroundColor("white");
		rv29.setFontPath("fonts/zt.ttf");
		rv29.setTextColor("black");
		rv29.setWidth(80);
		rv29.setGravity(Gravity.CENTER);
		rv29.setMinHeight(100);
		rv29.setElevation(5);
		rv29.setHeight(40);
		return rv;
	}
	/**
	 * Wires the row factory and the new-project button. It needs projectAdapter from onInitialize
	 * and newButton from onCreateLayout, so both must have run first.
	 */
	@Override
	public void onSetupListeners()
	{
		initListeners();
		bindNewButton();
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ADRT.init(this);
		// ADRT.init(this) is called before super.onCreate, so it runs ahead of everything done in
		// the superclass creation step.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds the main screen: a vertical root holding the list area and three wrap-content drawing
	 * views. Fields are kept for the widgets the rest of the class uses, including the list, the
	 * new button and the shared skinPreview.
	 */
	@Override
	public BaseDrawView onCreateLayout()
	{
		LinearLayout rv2 = new LinearLayout(this);
		rv2.setWidth(-1);
		rv2.setOrientation(1);
		rv2.setHeight(-1);
		rootLayout = new RelativeLayout(this);
		rv2.addChild((LayoutGroup) rootLayout);
		rootLayout.getRelativeLayout().setId(1);
		rootLayout.setWidth(-1);
		rootLayout.setHeight(-1);
		newButton = new ButtonWrapper(this);
		rootLayout.addChild(newButton);
		newButton.getButton().setId(7);
		newButton.setMarginBottom(20);
		newButton.setVisible(true);
		// The new button sits in the bottom-right corner. Its 20 bottom margin plus its 50 height
		// take 70, which fits under the card's bottom margin of 80.
		newButton.setAlignParentRight(true);
		newButton.setAlignParentBottom(true);
		newButton.setWidth(50);
		newButton.setIconPath("textures/mcui/new_file.png");
		newButton.setHeight(50);
		cardView = new CardContainer(this);
		rootLayout.addChild((LayoutGroup) cardView);
		cardView.getCardView().setId(2);
		cardView.setMarginTop(20);
		// The 80 bottom margin leaves room for the floating new-project button, so the card does
		// not cover it.
		cardView.setMarginBottom(80);
		cardView.setMarginLeft(10);
		cardView.setBackgroundColor("white");
		cardView.setWidth(-1);
		cardView.setPadding(10);
		cardView.setMinHeight(30);
		cardView.setElevation(10);
		cardView.setHeight(-1);
		linearLayout = new LinearLayout(this);
		cardView.addChild((LayoutGroup) linearLayout);
		linearLayout.getLinearLayout().setId(3);
		linearLayout.setWidth(-1);
		linearLayout.setOrientation(1);
		linearLayout.setHeight(-1);
		titleText = new TextWrapper(this);
		linearLayout.addChild(titleText);
		titleText.getTextView().setId(4);
		titleText.setMarginTop(5);
		titleText.setText("我的工程");
		titleText.setFontPath("fonts/zt.ttf");
		titleText.setTextSize(20);
		titleText.setTextColorHex("black");
		titleText.setWidth(-2);
		titleText.setPadding(5);
		titleText.setHeight(-2);
		dividerLayout = new LinearLayout(this);
		linearLayout.addChild((LayoutGroup) dividerLayout);
		dividerLayout.getLinearLayout().setId(5);
		dividerLayout.setMarginLeft(5);
		dividerLayout.setBackgroundColor("#FFADADAD");
		dividerLayout.setWidth(-1);
		dividerLayout.setPadding(5);
		dividerLayout.setOrientation(1);
		dividerLayout.setHeight(1);
		RelativeLayout rv3 = new RelativeLayout(this);
		linearLayout.addChild((LayoutGroup) rv3);
		rv3.getRelativeLayout().setId(7);
		rv3.setWidth(-1);
		rv3.setHeight(-1);
		projectListView = new ItemListView(this);
		rv3.addChild(projectListView);
		projectListView.getListView().setId(6);
		projectListView.setMarginTop(3);
		projectListView.setMarginBottom(10);
		projectListView.setMarginLeft(5);
		projectListView.setWidth(-1);
		projectListView.setPadding(5);
		// The list fills its relative parent, and the empty-state text and image are added to that
		// same parent after it.
		projectListView.setHeight(-1);
		emptyText = new TextWrapper(this);
		rv3.addChild(emptyText);
		emptyText.getTextView().setId(9);
		// setBelow(8) points at emptyImage's id, which is only assigned a few lines further down.
		// The text is drawn under the image.
		emptyText.setBelow(8);
		emptyText.setVisible(true);
		emptyText.setText("还没有工程哦，赶快点击箱子创建或导入吧！");
		emptyText.setFontPath("fonts/zt.ttf");
		emptyText.setWidth(-2);
		emptyText.setHeight(-2);
		emptyImage = new ImageView(this);
		rv3.addChild(emptyImage);
		emptyImage.getImageView().setId(8);
		emptyImage.setVisible(true);
		emptyImage.setImagePath("textures/ui/no.png");
		emptyImage.setWidth(100);
		emptyImage.setHeight(100);
		iconView = new CanvasItem(this);
		rv2.addChild(iconView);
		iconView.getView().setId(10);
		iconView.setWidth(-2);
		iconView.setHeight(-2);
		// This is the SkinView drawSkinPreview uses for every row. It must exist before any skin
		// row is built, so onCreateLayout must run before the first scan.
		skinPreview = new SkinView(this);
		rv2.addChild(skinPreview);
		skinPreview.getView().setId(11);
		skinPreview.setWidth(-2);
		skinPreview.setHeight(-2);
		thumbView = new CanvasItem(this);
		rv2.addChild(thumbView);
		thumbView.getView().setId(12);
		thumbView.setWidth(-2);
		thumbView.setHeight(-2);
		return rv2;
	}
}
