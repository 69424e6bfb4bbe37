/*
 * Runs a file browser that also packs projects and plays audio in a dialog. showDirectory fills
 * the shared fileEntries list behind fileAdapter, and the callbacks bound in bindAllListeners pass
 * chosen paths on. openFile picks a text editor, the player dialog, an image editor or an outside
 * opener by extension and image size. packProject copies a project through a scratch directory
 * into a pack archive, while setBusyState and clearBusyState swap the file list for a status list
 * and toggle the packing flag that packProject and onKeyDown check. onActivityResult copies a
 * picked file into currentDir, and leaving takes two back presses.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;

import com.bravevio.FileUtils;

public class WenjlbActivity extends BaseActivity {
	
	/**
	 * Holds the most recently constructed instance, and bindPathListener registers its action on
	 * that object rather than on this.
	 */
	public static WenjlbActivity instance;
	
	public WenjlbActivity() {
		instance = this;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		
		// This is copied once per initViews call, so a later change to ModConfig.locked reaches
		// openFile only after initViews runs again. The settings screen uses this same value as
		// the mode of its large-image switch.
		canEditImage = ModConfig.locked;
		toaster = new MessageCard(this);
		// The adapter is built on fileEntries, so showDirectory must keep mutating that same list
		// object; assigning a new list would leave the adapter showing the old one.
		fileAdapter = new ComponentListAdapter(fileEntries);
		fileListView.setAdapter(fileAdapter);
		fileListView.setDividerColor(Color.TRANSPARENT);
		// The top bar gets a menu with one item plus a label with a back icon, both painted white
		// on black.
		topBar.setMenuIcon("textures/ui/more.png", 30);
		topBar.addMenuItem("打包Pack");
		topBar.setLabel("文件列表", "textures/ui/back.png", 30);
		topBar.setColors(Color.WHITE, Color.BLACK);
	}
	
	public void bindTopBarListener() {
		topBar.setInputListener(new PackActionHandler(this));
	}
	
	public void bindPathListener() {
		instance.setPathListener(new PathChangedListener(this));
	}
	
	/**
	 * Stays empty until showDirectory first runs. onActivityResult builds import targets as
	 * currentDir + "/" + name, so while it is still empty, a file named a.txt would target
	 * "/a.txt".
	 */
	public String currentDir = "";
	public ObjectList fileEntries = new ObjectList();
	
	/**
	 * dir is stored as currentDir before listFiles is called, so currentDir is already updated
	 * even if the listing step throws.
	 */
	public void showDirectory(String dir) {
		currentDir = dir;
		String[] files = FileHelper.listFiles(dir);
		// Both the list view and the backing list are cleared before refilling. refresh runs only
		// after the last addItem, so the adapter sees the finished list once.
		fileListView.clearItems();
		fileEntries.clearItems();
		// The back entry goes first, so after each call index 0 holds it and visible files follow
		// from index 1 in listing order. For example, files [a, b] with b reported hidden give
		// [back entry, a].
		fileEntries.addItem("...返回上一级目录");
		for (int i = 0; i < files.length; i++) {
			if (!FileHelper.isHidden(files[i])) {
				fileEntries.addItem(files[i]);
			}
		}
		fileAdapter.refresh();
	}

	public void bindFileItemListener() {
		fileAdapter.setItemFactory(new FileItemViewBuilder(this));
	}
	
	public MessageCard toaster;
	public ComponentListAdapter fileAdapter;
	/**
	 * Each loadFileSize call writes this field, so it holds the size from the most recent call
	 * only.
	 */
	public long fileSize = 0;
	
	// A missing file is created empty and reported as not found
	public void loadFileSize(String filePath, final TextWrapper sizeLabel) {
		// Reset first so a failure anywhere below leaves 0 rather than the previous file's size.
		fileSize = 0;
		try {
			File file = new File(filePath);
			if (file.exists()) {
				// The size is the available() count of a freshly opened stream, and the finally
				// closes the stream even if that read throws.
				FileInputStream stream = new FileInputStream(file);
				try {
					fileSize = stream.available();
				} finally {
					stream.close();
				}
			} else {
				// createNewFile leaves an empty file at the path. An exception from it, or from
				// opening the stream above, lands in the catch, and the label then shows --B
				// instead.
				file.createNewFile();
				fileSize = 0;
				toaster.show(this, "文件不存在!");
			}
			// Both branches reach this line, so a newly created empty file shows the formatted
			// size of 0.
			sizeLabel.setText(FileUtils.formatSize(fileSize));
		} catch (Exception e) {
			fileSize = 0;
			sizeLabel.setText("--B");
		}
	}
	
	
	public void bindListListener() {
		fileListView.setItemClickCallback(new FileNavigateHandler(this));
	}
	
	public void bindTopBarBackListener() {
		topBar.setClickListener(new TopBarBackHandler(this));
	}
	
	public void openFile(String path) {
		// Extensions are matched with case-sensitive endsWith, so notes.TXT or photo.PNG skip
		// every typed branch and fall to the last else.
		if (path.endsWith(".txt") || path.endsWith(".json") || path.endsWith(".xml")) {
			startEditor(new Bianjq_wbActivity(), path);
		} else if (path.endsWith(".mp3") || path.endsWith(".ogg") || path.endsWith(".flac")) {
			openMusicPlayer(path);
		} else if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
			// The limit is exclusive: a 64x64 image loads the editor, while 65x10 or 10x65 does
			// not. Height is read only when width is at most 64, because of short-circuit
			// evaluation.
			if (ImageUtils.width(this, path) > 64 || ImageUtils.height(this, path) > 64) {
				// When canEditImage is true, a toast shows and the path is also handed on by the
				// next call. When it is false, only the refusal toast shows.
				if (canEditImage) {
					toaster.show(this, "无法载入编辑器，请使用其他图像编辑器打开");
					android.content.helper.c.a(this, path);
				} else {
					toaster.show(this, "图片宽度或高度大于64，无法载入编辑器");
				}
			} else {
				startEditor(new Bianjq_tpActivity(), path);
			}
		} else {
			android.content.helper.c.a(this, path);
		}
		
	}
	
	public void bindNewFolderListener() {
		newFolderButton.setClickAction(new CreateFolderAction(this));
	}
	
	public void bindNewFileListener() {
		newFileButton.setClickAction(new CreateFileAction(this));
	}
	
	public void bindImportListener() {
		importButton.setClickAction(new ImportFileAction(this));
	}
	
	public void bindListItemListener() {
		fileListView.setItemLongClickCallback(new FileLongClickHandler(this));
	}
	
	public boolean canEditImage = false;
	
	// A second back press leaves the screen unless a pack is being built
	@Override
	public boolean onKeyDown(int keyCode) {
		// Returning true on every back-key path marks the key as handled; any other key returns
		// false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitPending) {
				// While packing, even a confirmed second press only shows a toast, so the screen
				// stays open until the pack run ends.
				if (packing) {
					toaster.show(this, "正在打包中...");
				} else {
					closePage();
				}
			} else {
				// A first press only sets exitPending and starts DelayedExitReset on a new
				// thread. Exiting needs a second press while exitPending is still true.
				exitPending = true;
				toaster.show(this, "再点一次退出本界面");
				new Thread(new DelayedExitReset(this)).start();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a fresh tree on every call: an absolute root, a row-height relative layout sized by
	 * percentHeight(0.092), and a rounded clickable card. Inside the card is an icon beside a
	 * column with a single-line title, then a row whose third label is pinned to the right edge.
	 * Each widget is registered under its key in the returned container, and a caller reaches it
	 * through getComponent by that key.
	 */
	public ComponentContainer buildFileItemLayout() {
		ComponentContainer returnObject = new ComponentContainer();
		AbsoluteContainer absoluteLayout;
		RelativeLayout relativeLayout;
		CardContainer cardContainer;
		LinearLayout linearLayout;
		ImageView image;
		LinearLayout linearLayout2;
		TextWrapper titleLabel1;
		RelativeLayout relativeLayout2;
		TextWrapper titleLabel2;
		TextWrapper titleLabel3;
		
		absoluteLayout = new AbsoluteContainer(this);
		returnObject.addComponent("自适应布局1", absoluteLayout);
		absoluteLayout.getAbsoluteLayout().setId(R.id.mlm_AbsoluteLayout1);
		absoluteLayout.setLayoutWidth(-1);
		absoluteLayout.setLayoutHeight(-1);
		relativeLayout = new RelativeLayout(this);
		returnObject.addComponent("相对布局1", relativeLayout);
		absoluteLayout.addChild((BaseComponent)relativeLayout);
		relativeLayout.getView().setId(R.id.mlm_RelativeLayout1);
		relativeLayout.setLayoutWidth(-1);
		relativeLayout.setLayoutHeight(relativeLayout.percentHeight(0.092));
		cardContainer = new CardContainer(this);
		returnObject.addComponent("卡片1", cardContainer);
		relativeLayout.addChild((BaseComponent)cardContainer);
		cardContainer.getCardView().setId(R.id.mlm_CardView1);
		cardContainer.setMarginLeft(2);
		cardContainer.setMarginRight(3);
		cardContainer.setMarginTop(5);
		cardContainer.setBackgroundColor("white");
		cardContainer.setLayoutWidth(-1);
		cardContainer.setMarginBottom(5);
		cardContainer.setCardClickable(true);
		cardContainer.setCornerRadius(10);
		cardContainer.setLayoutHeight(-1);
		linearLayout = new LinearLayout(this);
		returnObject.addComponent("线性布局1", linearLayout);
		cardContainer.addChild((BaseComponent)linearLayout);
		linearLayout.getView().setId(R.id.mlm_LinearLayout1);
		linearLayout.setLayoutWidth(-1);
		linearLayout.setOrientation(0);
		linearLayout.setLayoutHeight(-1);
		image = new ImageView(this);
		returnObject.addComponent("图片框1", image);
		linearLayout.addChild(image);
		image.getView().setId(R.id.mlm_ImageView1);
		image.setMarginLeft(8);
		image.setImagePath("textures/gui/file.png");
		image.setLayoutWidth(40);
		image.setMarginBottom(10);
		image.setLayoutHeight(40);
		linearLayout2 = new LinearLayout(this);
		returnObject.addComponent("线性布局2", linearLayout2);
		linearLayout.addChild((BaseComponent)linearLayout2);
		linearLayout2.getView().setId(R.id.mlm_LinearLayout2);
		linearLayout2.setMarginLeft(3);
		linearLayout2.setMarginRight(3);
		linearLayout2.setMarginTop(10);
		linearLayout2.setLayoutWidth(-1);
		linearLayout2.setMarginBottom(5);
		linearLayout2.setOrientation(1);
		linearLayout2.setLayoutHeight(-1);
		titleLabel1 = new TextWrapper(this);
		returnObject.addComponent("文本框1", titleLabel1);
		linearLayout2.addChild(titleLabel1);
		titleLabel1.getTextView().setId(R.id.mlm_TextView1);
		titleLabel1.setText("文本框1");
		titleLabel1.setSingleLine(true);
		titleLabel1.setTextSize(15);
		titleLabel1.setTextColorHex("black");
		titleLabel1.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLabel1.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		relativeLayout2 = new RelativeLayout(this);
		returnObject.addComponent("相对布局2", relativeLayout2);
		linearLayout2.addChild((BaseComponent)relativeLayout2);
		relativeLayout2.getView().setId(R.id.mlm_RelativeLayout2);
		relativeLayout2.setLayoutWidth(-1);
		relativeLayout2.setLayoutHeight(-1);
		titleLabel2 = new TextWrapper(this);
		returnObject.addComponent("文本框2", titleLabel2);
		relativeLayout2.addChild(titleLabel2);
		titleLabel2.getTextView().setId(R.id.mlm_TextView2);
		titleLabel2.setBold(true);
		titleLabel2.setText("文本框2");
		titleLabel2.setTextSize(12);
		titleLabel2.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLabel2.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLabel3 = new TextWrapper(this);
		returnObject.addComponent("文本框3", titleLabel3);
		relativeLayout2.addChild(titleLabel3);
		titleLabel3.getTextView().setId(R.id.mlm_TextView3);
		titleLabel3.setAlignParentRight(true);
		titleLabel3.setItalic(true);
		titleLabel3.setBold(true);
		titleLabel3.setText("文本框3");
		titleLabel3.setTextSize(12);
		titleLabel3.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLabel3.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		return returnObject;
	}
	
	public void openMusicPlayer(final String filePath) {
		// Each call builds a new layout, dialog and AudioPlayer, so opening two files creates two
		// independent players.
		ComponentContainer root = buildMusicPlayerLayout();
		// Only the widgets a callback needs are final or passed on. timeLabel and totalTimeLabel
		// go to the progress callback, and progressBar goes to three listeners.
		TextWrapper titleLabel = (TextWrapper) root.getComponent("文本框2");
		TextWrapper timeLabel = (TextWrapper) root.getComponent("文本框3");
		TextWrapper totalTimeLabel = (TextWrapper) root.getComponent("文本框4");
		ButtonWrapper playButton = (ButtonWrapper) root.getComponent("按钮1");
		final SeekBarWrapper progressBar = (SeekBarWrapper) root.getComponent("拖动条1");
		ButtonWrapper closeButton = (ButtonWrapper) root.getComponent("按钮2");
		final AlertDialogWrapper dialog = new AlertDialogWrapper(WenjlbActivity.this);
		final AudioPlayer player = new AudioPlayer();
		// Because the dialog is not cancelable, back presses and outside taps don't close it;
		// closeButton's action receives both the player and the dialog.
		dialog.setCancelable(false);
		dialog.setView(root);
		dialog.setBackgroundColor(Color.TRANSPARENT);
		dialog.show();
		// Playback starts right after show(), before the buffering and progress callbacks are
		// attached, and the title label shows the full path.
		player.playSource(filePath, true);
		titleLabel.setText(filePath);
		player.setBufferingCallback(new BufferingProgressUpdater(this, progressBar, player));
		player.setProgressCallback(new PlaybackRefreshTask(this, progressBar, player, timeLabel, totalTimeLabel));
		closeButton.setClickAction(new PlayerStopAndExitAction(this, player, dialog));
		playButton.setClickAction(new PlayPauseToggleAction(this, player));
		// The seek bar's start, progress and stop listeners are separate objects. Only the
		// progress one gets timeLabel, and only the stop one gets the player.
		progressBar.setStartListener(new BusyFlagSetAction(this));
		progressBar.setProgressListener(new SeekTimeUpdater(this, timeLabel));
		progressBar.setStopListener(new PlaybackStartAction(this, player, progressBar));
	}
	
	/**
	 * Component keys such as "文本框2", "按钮1" and "拖动条1" are how openMusicPlayer finds these widgets,
	 * so renaming one breaks that lookup.
	 */
	public ComponentContainer buildMusicPlayerLayout() {
		ComponentContainer returnObject = new ComponentContainer();
		AbsoluteContainer absoluteLayout;
		CardContainer cardContainer;
		LinearLayout linearLayout;
		TextWrapper titleLabel1;
		LinearLayout linearLayout2;
		RelativeLayout relativeLayout;
		ImageView image;
		TextWrapper titleLabel2;
		RelativeLayout relativeLayout2;
		SeekBarWrapper progressBar;
		TextWrapper timeLabel;
		TextWrapper totalTimeLabel;
		LinearLayout linearLayout3;
		ButtonWrapper playButton;
		ButtonWrapper closeButton;
		
		absoluteLayout = new AbsoluteContainer(this);
		returnObject.addComponent("自适应布局1", absoluteLayout);
		absoluteLayout.getAbsoluteLayout().setId(R.id.mlm_AbsoluteLayout1);
		absoluteLayout.setLayoutWidth(-1);
		absoluteLayout.setLayoutHeight(-1);
		cardContainer = new CardContainer(this);
		returnObject.addComponent("卡片1", cardContainer);
		absoluteLayout.addChild((BaseComponent)cardContainer);
		cardContainer.getCardView().setId(R.id.mlm_CardView1);
		cardContainer.setBackgroundColor("white");
		cardContainer.setLayoutWidth(-1);
		cardContainer.setCornerRadius(30);
		cardContainer.setElevation(5);
		// The card's height comes from percentHeight(0.3834), while its children use fixed sizes
		// such as the 80x80 image and the 220-wide seek bar.
		cardContainer.setLayoutHeight(cardContainer.percentHeight(0.3834));
		linearLayout = new LinearLayout(this);
		returnObject.addComponent("线性布局1", linearLayout);
		cardContainer.addChild((BaseComponent)linearLayout);
		linearLayout.getView().setId(R.id.mlm_LinearLayout1);
		linearLayout.setLayoutWidth(-1);
		linearLayout.setOrientation(1);
		linearLayout.setLayoutHeight(-1);
		titleLabel1 = new TextWrapper(this);
		returnObject.addComponent("文本框1", titleLabel1);
		linearLayout.addChild(titleLabel1);
		titleLabel1.getTextView().setId(R.id.mlm_Text2);
		titleLabel1.setMarginLeft(5);
		titleLabel1.setText("音乐播放器");
		titleLabel1.setFontPath("fonts/zt.ttf");
		titleLabel1.setTextSize(20);
		titleLabel1.setTextColorHex("black");
		titleLabel1.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLabel1.setMarginBottom(5);
		titleLabel1.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout2 = new LinearLayout(this);
		returnObject.addComponent("线性布局2", linearLayout2);
		linearLayout.addChild((BaseComponent)linearLayout2);
		linearLayout2.getView().setId(R.id.mlm_Linear2);
		linearLayout2.setMarginTop(5);
		linearLayout2.setBackgroundColor("black");
		linearLayout2.setLayoutWidth(-1);
		linearLayout2.setMarginBottom(5);
		linearLayout2.setOrientation(1);
		// A black bar one unit tall sits between the title and the body.
		linearLayout2.setLayoutHeight(1);
		relativeLayout = new RelativeLayout(this);
		returnObject.addComponent("相对布局1", relativeLayout);
		linearLayout.addChild((BaseComponent)relativeLayout);
		relativeLayout.getView().setId(R.id.mlm_RelativeLayout1);
		relativeLayout.setMarginLeft(5);
		relativeLayout.setMarginRight(5);
		relativeLayout.setMarginTop(5);
		relativeLayout.setLayoutWidth(-1);
		relativeLayout.setMarginBottom(5);
		relativeLayout.setLayoutHeight(-1);
		image = new ImageView(this);
		returnObject.addComponent("图片框1", image);
		relativeLayout.addChild(image);
		image.getView().setId(R.id.mlm_ImageView1);
		image.setMarginLeft(20);
		image.setAdjustBounds(true);
		image.setCenterCrop(true);
		image.setImagePath("textures/ui/Music.png");
		image.setLayoutWidth(80);
		image.setLayoutHeight(80);
		titleLabel2 = new TextWrapper(this);
		returnObject.addComponent("文本框2", titleLabel2);
		relativeLayout.addChild(titleLabel2);
		titleLabel2.getTextView().setId(R.id.mlm_Text1);
		// Relative placement chains through ids. The title sits below mlm_ImageView1, the seek row
		// below mlm_Text1, and the time labels left and right of mlm_SeekBar1, so changing one of
		// those ids moves the widgets anchored to it.
		titleLabel2.setBelow(R.id.mlm_ImageView1);
		titleLabel2.setCenterHorizontal(true);
		titleLabel2.setText("文本框2");
		titleLabel2.setSingleLine(true);
		titleLabel2.setFontPath("fonts/zt.ttf");
		titleLabel2.setTextSize(10);
		titleLabel2.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLabel2.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		relativeLayout2 = new RelativeLayout(this);
		returnObject.addComponent("相对布局2", relativeLayout2);
		relativeLayout.addChild((BaseComponent)relativeLayout2);
		relativeLayout2.getView().setId(R.id.mlm_rlt);
		relativeLayout2.setBelow(R.id.mlm_Text1);
		relativeLayout2.setLayoutWidth(-1);
		relativeLayout2.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		progressBar = new SeekBarWrapper(this);
		returnObject.addComponent("拖动条1", progressBar);
		relativeLayout2.addChild(progressBar);
		progressBar.getSeekBar().setId(R.id.mlm_SeekBar1);
		progressBar.setEnabled(true);
		progressBar.setCenterHorizontal(true);
		progressBar.setLayoutWidth(220);
		progressBar.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		timeLabel = new TextWrapper(this);
		returnObject.addComponent("文本框3", timeLabel);
		relativeLayout2.addChild(timeLabel);
		timeLabel.getTextView().setId(R.id.mlm_startTime);
		timeLabel.setToLeftOf(R.id.mlm_SeekBar1);
		timeLabel.setText("0:00");
		timeLabel.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		timeLabel.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		totalTimeLabel = new TextWrapper(this);
		returnObject.addComponent("文本框4", totalTimeLabel);
		relativeLayout2.addChild(totalTimeLabel);
		totalTimeLabel.getTextView().setId(R.id.mlm_endTime);
		totalTimeLabel.setToRightOf(R.id.mlm_SeekBar1);
		totalTimeLabel.setText("0:00");
		totalTimeLabel.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		totalTimeLabel.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout3 = new LinearLayout(this);
		returnObject.addComponent("线性布局3", linearLayout3);
		relativeLayout.addChild((BaseComponent)linearLayout3);
		linearLayout3.getView().setId(R.id.mlm_Linear3);
		linearLayout3.setMarginRight(10);
		// The button row is pinned to the bottom right of relativeLayout and holds two 80-wide
		// buttons in a 200-wide row.
		linearLayout3.setAlignParentRight(true);
		linearLayout3.setAlignParentBottom(true);
		linearLayout3.setFocusable(true);
		linearLayout3.setClipped(true);
		linearLayout3.setLayoutWidth(200);
		linearLayout3.setOrientation(0);
		linearLayout3.setLayoutHeight(40);
		playButton = new ButtonWrapper(this);
		returnObject.addComponent("按钮1", playButton);
		linearLayout3.addChild(playButton);
		playButton.getButton().setId(R.id.mlm_Button1);
		playButton.setText("暂停/播放");
		playButton.setBackgroundColor("black");
		playButton.setTextColorHex("white");
		playButton.setLayoutWidth(80);
		playButton.setFocusable(true);
		playButton.setStrokeColor("black");
		playButton.setLayoutHeight(40);
		closeButton = new ButtonWrapper(this);
		returnObject.addComponent("按钮2", closeButton);
		linearLayout3.addChild(closeButton);
		closeButton.getButton().setId(R.id.mlm_Button2);
		closeButton.setText("关闭");
		closeButton.setBackgroundColor("red");
		closeButton.setLayoutWidth(80);
		closeButton.setMarginBottom(40);
		closeButton.setFocusable(true);
		closeButton.setStrokeColor("red");
		closeButton.setLayoutHeight(40);
		return returnObject;
	}
	
	public String pickedFilePath = "";
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, ActivityNavigator data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cleared on every result, so any request code other than 0 leaves it empty.
		pickedFilePath = "";
		switch (requestCode) {
			case 0:
				pickedFilePath = ActivityNavigator.getPathFromResult(this, data);
				// The import happens only when FileHelper.exists reports that the picked path
				// exists.
				if(FileHelper.exists(pickedFilePath)){
					// The target name is rebuilt from the base name and the extension. For
					// example, if they are skin and png, the target is currentDir/skin.png, and an
					// existing file at that target is never overwritten.
					if (FileHelper.exists(currentDir + "/" + FileHelper.getBaseName(pickedFilePath) + "." + FileHelper.getExtension(pickedFilePath))) {
						toaster.show(this, "无法导入，当前目录已有相同名称的文件");
					} else {
						FileHelper.copyFile(pickedFilePath, currentDir + "/" + FileHelper.getBaseName(pickedFilePath) + "." + FileHelper.getExtension(pickedFilePath));
						toaster.show(this, "导入成功！");
						// Listing currentDir again puts the imported file into fileEntries.
						showDirectory(currentDir);
					}
				}
			break;
		}
	}
	
	/**
	 * Guarded by packing, so a second call while a pack runs only shows a toast. For a projectPath
	 * whose base name is MyPack, the project is zipped to .items/0.zip and unzipped to .items/0.
	 * items.json is then removed from that copy, and .items/0/ is zipped to 工程打包/MyPack.mcpack
	 * under EXTERNAL_PATH, which is then shared.
	 */
	public void packProject(final String projectPath) {
		if (packing) {
			toaster.show(this, "正在打包中...");
			return;
		}
		try {
			final String itemsPath = StoragePaths.EXTERNAL_PATH + "/.items";
			// Busy state is set before any file work, and each step appends a status line, so
			// statusText shows how far a run got.
			setBusyState();
			// Leftovers of a run that failed midway are cleared first, so they never get into this pack.
			FileHelper.delete(itemsPath);
			FileHelper.makeDir(itemsPath);
			statusText.addItem("正在拷贝工程(过程可能会卡顿)...");
			// The project goes through a zip round trip, so every later change happens on the copy
			// in .items/0 and never in projectPath.
			ZipUtils.zip(projectPath + "/", itemsPath + "/0.zip");
			statusText.addItem("工程拷贝完成");
			statusText.addItem("解压资源文件...");
			ZipUtils.unzip(itemsPath + "/0.zip", itemsPath + "/0");
			statusText.addItem("资源解压完毕");
			statusText.addItem("处理items.json...");
			FileHelper.delete(itemsPath + "/0/items.json");
			statusText.addItem("处理资源...");
			statusText.addItem("资源处理完毕");
			statusText.addItem("正在合成pack...");
			ZipUtils.zip(itemsPath + "/0/", StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程打包/" + FileHelper.getBaseName(projectPath) + ".mcpack");
			statusText.addItem("正在删除残留文件...");
			// The scratch directory is removed here when every earlier step succeeded; after a
			// failure it stays until the next run clears it.
			FileHelper.delete(itemsPath);
			statusText.addItem("打包完成，正在启动Minecraft...");
			toaster.show(this, "打包完成！");
			// Busy state is cleared before shareFile is called; if shareFile throws, the catch
			// clears it again and shows the error.
			clearBusyState();
			FileUtils.shareFile(this, StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程打包/" + FileHelper.getBaseName(projectPath) + ".mcpack");
		} catch (Exception exc) {
			// Any exception from a step ends the run. Busy state is cleared so the controls come
			// back, and the message goes to showError.
			clearBusyState();
			showError(exc.toString());
		}
	}
	
	/**
	 * Swaps the file list for the status list, disables the three file buttons and the top bar,
	 * and sets packing. clearBusyState is its exact mirror.
	 */
	public void setBusyState() {
		fileListView.setVisible(false);
		statusText.setVisible(true);
		packing = true;
		newFolderButton.setEnabled(false);
		importButton.setEnabled(false);
		newFileButton.setEnabled(false);
		topBar.setEnabled(false);
	}
	
	public void clearBusyState() {
		fileListView.setVisible(true);
		statusText.setVisible(false);
		packing = false;
		newFolderButton.setEnabled(true);
		importButton.setEnabled(true);
		newFileButton.setEnabled(true);
		topBar.setEnabled(true);
	}
	
	/**
	 * True between setBusyState and clearBusyState; packProject and onKeyDown both decline to go
	 * ahead while it is set.
	 */
	public boolean packing = false;
	
	/**
	 * bindPathListener registers on the static instance, which this object's constructor set. It
	 * therefore reaches this object unless another instance was constructed in between.
	 */
	@Override
	public void bindAllListeners() {
		bindTopBarListener();
		bindPathListener();
		bindFileItemListener();
		bindListListener();
		bindTopBarBackListener();
		bindNewFolderListener();
		bindNewFileListener();
		bindListItemListener();
		bindImportListener();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// ADRT.init is called before super.onCreate, so it precedes the base class's own creation
		// work.
		ADRT.init(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public BaseDrawView buildRootLayout() {
		LinearLayout root3 = new LinearLayout(this);
		root3.setLayoutWidth(-1);
		root3.setOrientation(1);
		root3.setLayoutHeight(-1);
		topBar = new SettingsPanel(this);
		root3.addChild(topBar);
		topBar.getView().setId(R.id.mlm_top_bar);
		topBar.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		topBar.setLayoutHeight(50);
		contentView = new RelativeLayout(this);
		root3.addChild((BaseComponent)contentView);
		contentView.getView().setId(R.id.root_absoluteLayout);
		contentView.setLayoutWidth(-1);
		contentView.setLayoutHeight(-1);
		fileCard = new CardContainer(this);
		contentView.addChild((BaseComponent)fileCard);
		fileCard.getCardView().setId(R.id.mlm_file);
		fileCard.setClipped(true);
		fileCard.setBackgroundColor("white");
		fileCard.setLayoutWidth(-1);
		fileCard.setElevation(5);
		fileCard.setLayoutHeight(50);
		buttonRow = new LinearLayout(this);
		fileCard.addChild((BaseComponent)buttonRow);
		buttonRow.getView().setId(R.id.mlm_LinearLayoutFile);
		buttonRow.setLayoutWidth(-1);
		buttonRow.setOrientation(0);
		buttonRow.setLayoutHeight(-1);
		newFolderButton = new ButtonWrapper(this);
		buttonRow.addChild(newFolderButton);
		newFolderButton.getButton().setId(R.id.mlm_NewFolder);
		newFolderButton.setLayoutWidth(30);
		newFolderButton.setMarginBottom(10);
		newFolderButton.setTextSize(17);
		newFolderButton.setIconPath("textures/gui/New_Folder.png");
		newFolderButton.setLayoutHeight(30);
		newFileButton = new ButtonWrapper(this);
		buttonRow.addChild(newFileButton);
		newFileButton.getButton().setId(R.id.mlm_NewFile);
		newFileButton.setLayoutWidth(30);
		newFileButton.setMarginBottom(10);
		newFileButton.setTextSize(17);
		newFileButton.setIconPath("textures/gui/New_file.png");
		newFileButton.setLayoutHeight(30);
		importButton = new ButtonWrapper(this);
		buttonRow.addChild(importButton);
		importButton.getButton().setId(R.id.mlm_ImportFile);
		importButton.setLayoutWidth(30);
		importButton.setMarginBottom(10);
		importButton.setTextSize(17);
		importButton.setIconPath("textures/gui/import_file.png");
		importButton.setLayoutHeight(30);
		bottomLayout = new LinearLayout(this);
		contentView.addChild((BaseComponent)bottomLayout);
		bottomLayout.getView().setId(R.id.mlm_LinearLayout1);
		// bottomLayout is placed below the card by the id mlm_file, so that id must stay on
		// fileCard.
		bottomLayout.setBelow(R.id.mlm_file);
		bottomLayout.setWeight(3);
		bottomLayout.setLayoutWidth(-1);
		bottomLayout.setLayoutHeight(-1);
		// fileListView and statusText both fill bottomLayout, and setBusyState and clearBusyState
		// make one visible and hide the other.
		fileListView = new ItemListView(this);
		bottomLayout.addChild(fileListView);
		fileListView.getListView().setId(R.id.mlm_ListView1);
		fileListView.setLayoutWidth(-1);
		fileListView.setLayoutHeight(-1);
		statusText = new ItemListView(this);
		bottomLayout.addChild(statusText);
		statusText.getListView().setId(R.id.mlm_ListView2);
		statusText.setLayoutWidth(-1);
		statusText.setLayoutHeight(-1);
		return root3;
	}

	public String projectDir;
	public String lastPath = "";
	public SettingsPanel topBar;
	public RelativeLayout contentView;
	public CardContainer fileCard;
	public LinearLayout buttonRow;
	public ButtonWrapper newFolderButton;
	public ButtonWrapper newFileButton;
	public ButtonWrapper importButton;
	public LinearLayout bottomLayout;
	public ItemListView fileListView;
	public ItemListView statusText;
	/**
	 * Set true by the first back press. A second press closes the page only while this is still
	 * true and packing is false.
	 */
	public boolean exitPending = false;
	public boolean seeking = false;
	
}
