/*
 * Tests the notice page, GongglbActivity. It is opened from home and shows a loading dialog while
 * notices are fetched over HTTP. The notices become rows of day, date and text, and a tap on a row
 * opens a detail dialog. A failed index fetch closes the loading dialog and toasts, and cancel on
 * the loading dialog leaves the page. setUp resets the server, wipes the folders, seeds data and
 * serves the version file, so home finishes its update check first.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.HashSet;

import localserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShellNoticeTest
{
	@Before
	public void setUp()
	{
		server();
		clean(APP_DIR, DATA_DIR);
		seedData();
		StubServer.serve("/207032.json", "{\"版本\":5}");
	}

	/** Home → 公告, as the user opens it. */
	private static GongglbActivity openNotices()
	{
		ZhuylActivity home = next(launchMain());
		waitFor(() -> "不需要更新".equals(lastToast()));
		tapView(home.noticeButton.getButton());
		GongglbActivity notices = next(home);
		// The loading dialog must already be showing when the page opens, before any answer has
		// arrived.
		assertNotNull(dialogText("正在获取公告，请稍后.."));
		return notices;
	}

	@Test
	public void noticesAreListedAndATapShowsTheDetail()
	{
		GongglbActivity page = openNotices();
		Dialog loading = ShadowDialog.getLatestDialog();
		ListView list = page.listView.getListView();
		// The default index yields two notices; the loading dialog must be closed once they are
		// listed.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertFalse(loading.isShowing());
		HashSet<String> rows = new HashSet<String>();
		for (int i = 0; i < 2; i++) {
			StringBuilder text = new StringBuilder();
			// Rows are built straight from the adapter, so both can be read however many the list
			// has laid out.
			texts(list.getAdapter().getView(i, null, new FrameLayout(page)), text);
			rows.add(text.toString());
		}
		// Each row reads day, date and notice text, one per line.
		assertTrue(rows.contains("14\n2021.04.14\n开发者工具发布啦！欢迎反馈问题：https://notices.example/feedback\n"));
		assertTrue(rows.contains("20\n2021.04.20\n新增资源包工程，可以直接打包为 .mcpack 导入游戏。\n"));

		tapView(list.getChildAt(0));
		Dialog detail = ShadowDialog.getLatestDialog();
		assertNotNull(dialogText("公告详情"));
		// The detail dialog must show the item's "时间" field after "时间:".
		String time = ((JsonConfig) page.listAdapter.getItem(0)).getString("时间");
		assertNotNull(dialogText("时间:" + time));
		tapView(dialogText("关闭"));
		assertFalse(detail.isShowing());

		// The title bar's label acts as back and finishes the page.
		tapView(page.titleBar.labelField.getButton());
		assertTrue(page.isFinishing());
	}

	@Test
	public void anIndexThatCannotBeFetchedHidesTheCardAndSaysSo()
	{
		// Serving null for the index file makes its fetch fail.
		StubServer.serve("/207029.json", null);
		GongglbActivity page = openNotices();
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> "获取公告失败，请检查网络连接".equals(lastToast()));
		assertFalse(loading.isShowing());
		assertFalse(page.isFinishing());
	}

	@Test
	public void cancelOnTheLoadingCardLeavesThePage()
	{
		GongglbActivity page = openNotices();
		dialogText("取消").performClick();
		assertTrue(page.isFinishing());
	}
}
