/*
 * Runs a full-screen code editor. createContentView stacks a strip of separator tokens, a
 * CodeEditorPanel and a row of undo, redo, go-to-line and save buttons, placed relative to each
 * other by view id. initData replaces the separator list from ModConfig, splits it into the tokens
 * shown in the strip, sizes the buttons and applies the editor colour scheme. bindListeners then
 * attaches helper listener classes, each given this activity, to the buttons, the token list and
 * the file-path callback. The menu saves, exits, reopens filePath or formats through the editor.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.graphics.Color;
import android.os.Bundle;

import com.ralmevia.CodeEditorPanel;

public class Bianjq_wbActivity extends BaseActivity {


	/**
	 * Set by the constructor, so it refers to the most recently constructed editor screen.
	 */
	public static Bianjq_wbActivity instance;
	public String text = "";
	/** Path of the opened file. */
	public String filePath;
	/**
	 * Separator tokens, one per list item, made in initData by splitting separators on single
	 * spaces.
	 */
	public String[] tokens;
	public ComponentListAdapter tokenAdapter;
	/**
	 * Only a starting value: initData overwrites it with ModConfig.separators before it is split.
	 */
	public String separators = "§ / \" { } : , . ( ) = + ; < > % \\ - ≥ ≤ “” \"\"";
	public int screenWidth;
	public MessageCard toast;
    public RelativeLayoutWrapper rootLayout;
    public CardContainer card;
    public ListPanel tokenList;
    public CodeEditorPanel editor;
    public LinearLayoutWrapper buttonRow;
    public ButtonWrapper undoButton;
    public ButtonWrapper redoButton;
    public ButtonWrapper gotoLineButton;
    public ButtonWrapper saveButton;

	public Bianjq_wbActivity () {
		instance = this;
	}
	
	
	@Override
	public void beforeInit() {
		super.beforeInit();
		instance.setFullScreen(true);
	}
	
	
	@Override
	public void initData() {
		super.initData();
		separators = ModConfig.separators;
		toast = new MessageCard(this);
		instance.setBackButtonEnabled(true);
		// Splits on single spaces. For example, "§ / \"" gives the three tokens §, / and ". Paired
		// quotes written without a space, such as “”, stay together as one token.
		tokens = StringUtils.splitByDelimiter(separators, " ");
		tokenAdapter = new ComponentListAdapter(tokens);
		tokenList.setAdapter(tokenAdapter);
		// Used only to divide the button row. For example, a width of 720 gives each of the four
		// buttons 180, which together fill 720.
		screenWidth = AppConfig.screenWidth;
		// Each button gets a quarter of the width, replacing the 90 set in createContentView.
		gotoLineButton.setWidth(screenWidth / 4);
		saveButton.setWidth(screenWidth / 4);
		redoButton.setWidth(screenWidth / 4);
		undoButton.setWidth(screenWidth / 4);
		// The colours are given as #AARRGGBB strings, and each starts with FF, so every one is
		// fully opaque.
		editor.setEditorBackgroundColor(DisplayUtils.parseColor("#FF081828"));
		editor.setKeywordColor(DisplayUtils.parseColor("#FF569CD6"));
		editor.setBaseWordColor(DisplayUtils.parseColor("#FFFFE336"));
		editor.setOperatorColor(DisplayUtils.parseColor("#FF007AFF"));
		editor.setStringColor(DisplayUtils.parseColor("#FF59CDFF"));
		editor.setLineColor(DisplayUtils.parseColor("#FFFFE336"));
		editor.setCommentColor(Color.GRAY);
		editor.setTextColor(Color.WHITE);
		editor.setTextHighlightColor(Color.LTGRAY);
	}
	
	public void bindPathListener() {
        instance.setPathListener(new WbPathListener(this));
    }

    public void bindGotoLineClick() {
        gotoLineButton.setOnClickListener(new WbGotoLineAction(this));
    }

    public void bindSaveClick() {
        saveButton.setOnClickListener(new WbSaveAction(this));
    }

    public void bindRedoClick() {
        redoButton.setOnClickListener(new WbRedoAction(this));
    }

    public void bindUndoClick() {
        undoButton.setOnClickListener(new WbUndoAction(this));
    }


	@Override
    public void onCreateMenuItems() {
        super.onCreateMenuItems();
        addMenuItem("退出");
        addMenuItem("保存");
        addMenuItem("保存并退出");
        addMenuItem("重新打开");
        addMenuItem("格式化");
    }
	@Override
    public void onMenuItemClick(String id) {
        super.onMenuItemClick(id);
        switch (id) {
            case "退出":
                exit();
                break;
            case "保存":
                // The toast follows save directly, and no result from save is checked before it is
                // shown.
                editor.save();
                toast.show(this, "保存成功！");
                break;
            case "保存并退出":
                editor.save();
                toast.show(this, "保存成功！");
                exit();
                break;
            case "重新打开":
                // Loads the opened file again, discarding any unsaved edits.
                editor.openFile(filePath);
                break;
            case "格式化":
                editor.format();
                break;
        }
    }

	@Override
	public void onBackClick() {
		super.onBackClick();
		// Back exits without saving, unlike the 保存并退出 menu item.
		exit();
	}
	


    public void bindTokenList() {
        tokenAdapter.setItemFactory(new TextItemFiller(this));
    }

    public void bindTokenListTouch() {
        tokenList.setOnItemClickListener(new TextItemSelector(this));
    }

    // 文本列表项布局
    public ComponentContainer createTextItemLayout() {
        // Builds one cell of the token strip. Its text view is registered under 文本框1, the name
        // that other code can use to fetch it from root.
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
        r1.setWidth(r1.percentWidth(0.0556));
        r1.setHeight(r1.percentHeight(0.0460));

        TextWrapper t1 = new TextWrapper(this);
        root.addComponent("文本框1", t1);
        r1.addView(t1);
        t1.getTextView().setId(3);
        t1.setCenterInParent(true);
        t1.setText("文本框1");
        t1.setTextColor("black");
        t1.setWidth(-2);
        t1.setHeight(-2);
        return root;
    }
	@Override
    public void bindListeners() {
        // tokenAdapter is created in initData, and bindTokenList calls setItemFactory on it, so
        // initData must have run before this method.
        bindPathListener();
        bindGotoLineClick();
        bindSaveClick();
        bindRedoClick();
        bindUndoClick();
        bindTokenList();
        bindTokenListTouch();
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        ADRT.init(this);
        super.onCreate(savedInstanceState);
    }

	@Override
    public BaseDrawView createContentView() {
        // The ids set here tie the layout together: the editor is placed below id 3, the token
        // card, and above id 6, the button row, so it fills the space between them.
        LinearLayoutWrapper root = new LinearLayoutWrapper(this);
        root.setWidth(-1);
        root.setOrientation(1);
        root.setHeight(-1);

        rootLayout = new RelativeLayoutWrapper(this);
        root.addLayout((LayoutComponent) rootLayout);
        rootLayout.getRelativeLayout().setId(2);
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);

        card = new CardContainer(this);
        rootLayout.addLayout((LayoutComponent) card);
        card.getCardView().setId(3);
        card.setAlignParentTop(true);
        card.setBackgroundColor("white");
        card.setWidth(-1);
        card.setHeight(40);

        tokenList = new ListPanel(this);
        card.addView(tokenList);
        tokenList.getListView().setId(5);
        tokenList.setMarginTop(5);
        tokenList.setMarginRight(5);
        tokenList.setMarginLeft(5);
        tokenList.setWidth(-1);
        tokenList.setMarginBottom(5);
        tokenList.setHeight(-1);

        editor = new CodeEditorPanel(this);
        rootLayout.addView(editor);
        editor.getEditorView().setId(4);
        // The values 3 and 6 must stay equal to the ids given to card and buttonRow. Changing
        // either side without the other breaks the placement.
        editor.setBelow(3);
        editor.setAbove(6);
        editor.setWidth(-1);
        editor.setHeight(-1);

        buttonRow = new LinearLayoutWrapper(this);
        rootLayout.addLayout((LayoutComponent) buttonRow);
        buttonRow.getLinearLayout().setId(6);
        buttonRow.setWidth(-1);
        // Pinned to the bottom so the editor's setAbove(6) has a fixed lower edge. Its four
        // buttons start at width 90 until initData resizes them.
        buttonRow.setAlignParentBottom(true);
        buttonRow.setOrientation(0);
        buttonRow.setHeight(40);

        undoButton = new ButtonWrapper(this);
        buttonRow.addView(undoButton);
        undoButton.getButton().setId(7);
        undoButton.setText("撤销");
        undoButton.setBackgroundColor("#FFE9E9E9");
        undoButton.setFont("fonts/zt.ttf");
        undoButton.setTextColor("black");
        undoButton.setWidth(90);
        undoButton.setSingleLine(true);
        undoButton.setHeight(40);

        redoButton = new ButtonWrapper(this);
        buttonRow.addView(redoButton);
        redoButton.getButton().setId(8);
        redoButton.setText("重做");
        redoButton.setBackgroundColor("#FFE9E9E9");
        redoButton.setFont("fonts/zt.ttf");
        redoButton.setTextColor("black");
        redoButton.setWidth(90);
        redoButton.setSingleLine(true);
        redoButton.setHeight(40);

        gotoLineButton = new ButtonWrapper(this);
        buttonRow.addView(gotoLineButton);
        gotoLineButton.getButton().setId(9);
        gotoLineButton.setText("转到行");
        gotoLineButton.setBackgroundColor("#FFE9E9E9");
        gotoLineButton.setFont("fonts/zt.ttf");
        gotoLineButton.setTextColor("black");
        gotoLineButton.setWidth(90);
        gotoLineButton.setSingleLine(true);
        gotoLineButton.setHeight(40);

        saveButton = new ButtonWrapper(this);
        buttonRow.addView(saveButton);
        saveButton.getButton().setId(10);
        saveButton.setText("保存");
        saveButton.setBackgroundColor("#FFE9E9E9");
        saveButton.setFont("fonts/zt.ttf");
        saveButton.setTextColor("black");
        saveButton.setWidth(90);
        saveButton.setSingleLine(true);
        saveButton.setHeight(40);

        return root;
    }
}
