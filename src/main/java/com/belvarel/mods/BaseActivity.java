/*
 * Gives every screen one lifecycle. onCreate runs the stage hooks, with several names per stage so
 * a subclass overrides whichever it likes, and the platform's key, permission, activity-result and
 * menu callbacks are passed on to simple hooks with empty defaults. A static list of live screens
 * lets exitApp close them all. Helpers start pages with a path extra and show a shared loading
 * dialog, toasts, error dialogs and blocking prompts.
 */
package com.belvarel.mods;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Base of every screen. onCreate runs the hook stages in order, each calling every alias the
 * screens override: before-layout, layout (the first non-null view becomes the content view),
 * init, listeners, then the launch path (the Intent's string extra) goes to the PathListener.
 */
public class BaseActivity extends Activity
{
	/** Name of the string extra that carries a page's launch path. */
	public static final String EXTRA_PATH = "path";

	/** Every screen of the app that is not destroyed yet, for exitApp. */
	static final ArrayList<Activity> OPEN = new ArrayList<Activity>();

	private PathListener pathListener;
	private int layoutResource;
	private ProgressDialog loadingDialog;
	private Menu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Added before any hook runs and removed only in onDestroy, so a screen stays in OPEN for
		// its whole life.
		OPEN.add(this);
		onPrepare();
		beforeInit();
		onBeforeCreate();
		initLayout();
		BaseDrawView content = buildContentView();
		// The first builder to return non-null wins: if createContentView returns a view, the
		// three after it are never called.
		if (content == null) content = createContentView();
		if (content == null) content = buildRootLayout();
		if (content == null) content = buildLayout();
		if (content == null) content = onCreateLayout();
		// With no view built, a resource id stored by setLayoutResource in a stage-1 hook is used;
		// with neither, no content view is set.
		if (content != null) setContentView(content.getView());
		else if (layoutResource != 0) setContentView(layoutResource);
		onInit();
		initData();
		initViews();
		onCreated();
		onInitialize();
		bindEvents();
		initListeners();
		bindListeners();
		bindAllListeners();
		onSetupListeners();
		// A PathListener set in any hook above gets the path; one set later never does, and a page
		// started without a path gets no call.
		String path = getIntent().getStringExtra(EXTRA_PATH);
		if (pathListener != null && path != null) pathListener.onPathSelected(path);
	}

	@Override
	protected void onDestroy()
	{
		OPEN.remove(this);
		super.onDestroy();
	}

	// Stage 1: before the content view.
	public void onPrepare() {}
	public void beforeInit() {}
	public void onBeforeCreate() {}
	public void initLayout() {}

	// Stage 2: the content view.
	public BaseDrawView buildContentView() { return null; }
	public BaseDrawView createContentView() { return null; }
	public BaseDrawView buildRootLayout() { return null; }
	public BaseDrawView buildLayout() { return null; }
	public BaseDrawView onCreateLayout() { return null; }

	// Stage 3: views exist.
	public void onInit() {}
	public void initData() {}
	public void initViews() {}
	public void onCreated() {}
	public void onInitialize() {}

	// Stage 4: listeners.
	public void bindEvents() {}
	public void initListeners() {}
	public void bindListeners() {}
	public void bindAllListeners() {}
	public void onSetupListeners() {}

	// Stage 5: who gets the launch path.
	public void setPathListener(PathListener listener) { pathListener = listener; }

	@Override
	protected void onResume()
	{
		super.onResume();
		onResumed();
	}

	public void onResumed() {}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The non-short-circuit | calls all three hooks even after one returns true; only when all
		// three return false does the platform's own key handling run.
		return onKeyPressed(keyCode) | onKeyDown(keyCode) | handleKey(keyCode) || super.onKeyDown(keyCode, event);
	}

	public boolean onKeyPressed(int keyCode) { return false; }
	public boolean onKeyDown(int keyCode) { return false; }
	public boolean handleKey(int keyCode) { return false; }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		onPermissionsResult(requestCode, permissions, grantResults);
	}

	public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Wrapped so screens can hand the result straight to ActivityNavigator.getPathFromResult;
		// a missing Intent stays null.
		onActivityResult(requestCode, resultCode, data == null ? null : new ActivityNavigator(data));
	}

	public void onActivityResult(int requestCode, int resultCode, ActivityNavigator data) {}

	// Options menu of the screens with an action bar.
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Kept for addMenuItem, which must be called from onCreateMenuItems or later.
		this.menu = menu;
		onCreateMenuItems();
		return true;
	}

	public void onCreateMenuItems() {}

	/**
	 * Items get no id of their own, so onOptionsItemSelected tells them apart by title; two items
	 * with the same title reach onMenuItemClick alike.
	 */
	public void addMenuItem(String title) { menu.add(title); }

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home) onBackClick();
		else onMenuItemClick(String.valueOf(item.getTitle()));
		// Every item counts as handled, so the platform never handles one itself.
		return true;
	}

	public void onMenuItemClick(String title) {}

	/** The action bar's up button. */
	public void onBackClick() {}

	// Window.
	public void setThemeStyle(int style) { setTheme(style); }

	public void setFullScreen(boolean fullScreen)
	{
		if (fullScreen) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void setBackButtonEnabled(boolean enabled)
	{
		if (getActionBar() != null) getActionBar().setDisplayHomeAsUpEnabled(enabled);
	}

	public void setPageTitle(String title) { setTitle(title); }
	public void setTitleText(String title) { setPageTitle(title); }
	public void setLayoutResource(int layout) { layoutResource = layout; }

	// Pages. Only the target's class is used.
	public void startPage(Activity target, String path)
	{
		Intent intent = new Intent(this, target.getClass());
		// With a null path no extra is added, so the new page's PathListener is not called.
		if (path != null) intent.putExtra(EXTRA_PATH, path);
		startActivity(intent);
	}

	public void startPage(Activity target) { startPage(target, null); }
	public void openActivity(Activity target) { startPage(target, null); }
	public void startEditor(Activity target, String path) { startPage(target, path); }

	public void closePage() { finish(); }
	public void finishActivity() { closePage(); }
	public void exit() { closePage(); }

	/** Closes every screen of the app. */
	public void exitApp()
	{
		// Iterates a copy because each screen removes itself from OPEN in onDestroy.
		for (Activity activity : new ArrayList<Activity>(OPEN)) activity.finish();
	}

	public void restartPage()
	{
		finish();
		// The same Intent is reused, so the restarted page gets the same launch path.
		startActivity(getIntent());
	}

	// One non-cancelable loading dialog; each call updates its text.
	public void showLoading(String text)
	{
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			// Not cancelable, so the back key cannot close it; only hideLoading does.
			loadingDialog.setCancelable(false);
		}
		loadingDialog.setMessage(text);
		loadingDialog.show();
	}

	public void hideLoading()
	{
		// Does nothing if showLoading was never called.
		if (loadingDialog != null) loadingDialog.dismiss();
	}

	public void hideProgress() { hideLoading(); }

	// Messages.
	public void showError(String title, String message)
	{
		// A null listener makes the button only close the dialog.
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
	}

	/**
	 * String.valueOf shows a null message as the text null.
	 */
	public void toast(Object message) { Toast.makeText(this, String.valueOf(message), Toast.LENGTH_SHORT).show(); }
	public void showError(Object message) { toast(message); }

	// Blocking prompts: they return the typed text, or "" on cancel.
	public String promptEdit(String title, String text, String hint) { return EditTextDialog.showInputDialog(this, title, text, hint); }
	public String promptInput(String title) { return EditTextDialog.showSimpleInputDialog(this, title); }
	public String getInputText(String title) { return promptInput(title); }

	// Data.
	public Intent getLaunchData() { return getIntent(); }

	/** The app's private data folder (steve.png lives here). */
	public String getDataPath() { return getFilesDir().getPath(); }
}
