/*
 * Tests the home page, ZhuylActivity, reached through MainActivity with seeded data. The footer
 * line comes from Loading.json and steve.png is copied to the data path. The buttons change colour
 * while pressed and open their page once per tap, and back has to be pressed twice within a second
 * to close every screen. setUp wipes both folders, seeds data.json and serves version 5, so the
 * update check ends with "不需要更新".
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;

import localserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellHomeTest
{
	@Before
	public void setUp()
	{
		server();
		clean(APP_DIR, DATA_DIR);
		seedData();
		StubServer.serve("/207032.json", "{\"版本\":5}");
	}

	/** A finger's down or up on the button, sent to its window. */
	private static void touch(Button button, int action)
	{
		// Sends the event one pixel inside the button's top-left corner and does not idle the
		// looper, so the colour while pressed can be read before the up event.
		int[] at = new int[2];
		button.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		button.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 1, at[1] + 1, 0));
	}

	@Test
	public void homeShowsFooterCopiesSteveAndItsButtonsOpenThePages()
	{
		ZhuylActivity home = next(launchMain());
		String lines = FileHelper.readAsset(home, "Loading.json");
		// The footer must be one of the quoted strings in Loading.json.
		assertTrue(lines.contains("\"" + home.footerText.getText() + "\""));
		assertTrue(new File(home.getDataPath(), "steve.png").isFile());

		ButtonWrapper[] buttons = {home.startButton, home.noticeButton, home.settingsButton};
		Class<?>[] pages = {GongclbActivity.class, GongglbActivity.class, ShezActivity.class};
		for (int i = 0; i < 3; i++) {
			Button button = buttons[i].getButton();
			touch(button, MotionEvent.ACTION_DOWN);
			// Pressed text is 0xFFCCCCCC, and after the up event it is back to 0xFFFFFFFF.
			assertEquals(0xFFCCCCCC, button.getCurrentTextColor());
			touch(button, MotionEvent.ACTION_UP);
			assertEquals(pages[i].getName(), nextIntent(home).getComponent().getClassName());
			assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
			tapView(button);
			// A tap right after the page opened must not start it again.
			assertNull("a quick second tap opened the page again", nextIntent(home));
		}
		// A pause and a resume have to re-enable the buttons, after which a tap opens the list
		// page again and the footer is still a line from Loading.json.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
		tapView(home.startButton.getButton());
		assertEquals(GongclbActivity.class.getName(), nextIntent(home).getComponent().getClassName());
		assertEquals(0xFFFFFFFF, home.startButton.getButton().getCurrentTextColor());
		assertTrue(lines.contains("\"" + home.footerText.getText() + "\""));
	}

	@Test
	public void backOnceWarnsAndBackAgainWithinASecondClosesEveryScreen()
	{
		ZhuylActivity home = next(launchMain());
		// A second screen is open, so the test can check that exiting closes it too.
		Activity opened = launch(ShezActivity.class, new Intent(home, ShezActivity.class));
		waitFor(() -> "不需要更新".equals(lastToast()));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再点一次退出应用", lastToast());
		assertFalse(home.isFinishing());
		// 1300 ms is past the one-second window, so the next press counts as a first press again
		// and only warns.
		ThreadUtil.sleep(1300);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertFalse("the second press came too late", home.isFinishing());
		// This third press comes within a second of the second one, so both home and the other
		// screen finish.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(home.isFinishing());
		assertTrue(opened.isFinishing());
	}
}
