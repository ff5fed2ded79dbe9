/*
 * Drives the launcher WelcomeMainActivity under Robolectric, starting from the logged-out state
 * with the guide already seen, which StartCase sets before each test. Each test builds the
 * activity, then clicks its views, touches them or advances the main looper's clock, and reads
 * which screen was asked for through next. The banner test moves the carousel by advancing the
 * clock. The tile test changes AppState's filter mode to change where the login tile leads. The
 * guide test clears notFirstStart so that the launcher hands over to ViewpagerActivity.
 */
package com.branora.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.branora.app.R;
import com.branora.app.ViewpagerActivity;
import com.branora.app.WelcomeMainActivity;
import com.branora.app.tools.MyViewPager;
import com.branora.qgjzqqt.model.AppState;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StartCase {

	/**
	 * Returns the drawable resource that the i-th indicator in dot_layout was built from, so the
	 * current banner can be read off whichever dot shows pagerdot_current.
	 */
	private static int dot(WelcomeMainActivity home, int i) {
		ImageView dot = (ImageView) ((android.view.ViewGroup) home.findViewById(R.id.dot_layout)).getChildAt(i);
		return shadowOf(dot.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homeScrollsItsBannersAndTheNumberRequestAsksToTypeIt() {
		WelcomeMainActivity home = Robolectric.buildActivity(WelcomeMainActivity.class).setup().get();
		assertEquals("您使用的是非cmwap接入点，无法获取手机号码,请手动输入主卡号码", toast());
		assertEquals("登录", text(home, R.id.login_text));
		MyViewPager pager = (MyViewPager) home.findViewById(R.id.banner_pager);
		// Advancing the main looper's clock by 3000 ms runs the carousel's scheduled step, which
		// must leave the pager on banner 1 with dot 1 marked.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.pagerdot_current, dot(home, 1));
		assertEquals(R.drawable.pagerdot, dot(home, 0));
		// a press stops the carousel; a tap on banner 1 opens the service page
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Six more seconds pass while the finger is still down, and the pager must still be on
		// banner 1.
		ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
		assertEquals(1, pager.getCurrentItem());
		// The release lands one pixel from the press, so it counts as a tap on banner 1 rather
		// than a drag.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 6, 6, 0));
		assertEquals("com.branora.app.QqtActivity", next(home));
	}

	@Test
	public void tilesOpenTheirScreensByLoginState() {
		WelcomeMainActivity home = Robolectric.buildActivity(WelcomeMainActivity.class).setup().get();
		// tiles and screens are parallel arrays, so tile i must open screens[i]; while logged out,
		// the login tile leads to LoginActivity.
		int[] tiles = { R.id.family_love, R.id.setting, R.id.family_net, R.id.login_text };
		String[] screens = { "com.branora.app.FamilyLoveActivity", "com.branora.app.SettingActivity",
				"com.branora.qgjzqqt.vnet.VnetFamilyActivity", "com.branora.app.LoginActivity" };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			assertEquals(screens[i], next(home));
		}
		// Filter mode "1" is the value a successful login leaves behind, so the same login tile
		// now opens the personal centre instead.
		AppState.getInstance().setFilterMode("1");
		home.findViewById(R.id.login_text).performClick();
		assertEquals("com.branora.app.PersonalCenterActivity", next(home));
		home.findViewById(R.id.pause_two).performClick();
		assertEquals("暂停服务，尽请期待！", toast());
		// Back on the home screen opens a dialog instead of leaving at once.
		home.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void firstStartShowsTheGuideWhichReturnsHome() {
		// With notFirstStart false the launcher finishes itself and starts the guide, marking the
		// intent with from_activity "welcome_activity".
		prefs().putFlag("notFirstStart", false);
		WelcomeMainActivity home = Robolectric.buildActivity(WelcomeMainActivity.class).setup().get();
		assertTrue(home.isFinishing());
		Intent guide = shadowOf(home).getNextStartedActivity();
		assertEquals("welcome_activity", guide.getStringExtra("from_activity"));
		ViewpagerActivity pages = Robolectric.buildActivity(ViewpagerActivity.class, guide).setup().get();
		ViewPager pager = (ViewPager) pages.findViewById(R.id.viewpager);
		// Steps through the pages one at a time up to 6; having been opened from the home screen,
		// the guide then starts WelcomeMainActivity and finishes.
		for (int i = 1; i <= 6; i++) {
			pager.setCurrentItem(i);
		}
		assertEquals(WelcomeMainActivity.class.getName(), next(pages));
		assertTrue(pages.isFinishing());
		// opened from the login screen, the guide goes on to log in
		pages = Robolectric.buildActivity(ViewpagerActivity.class).setup().get();
		// a jump past the neighbouring page builds no slide, and nothing breaks
		((ViewPager) pages.findViewById(R.id.viewpager)).setCurrentItem(3);
		// startbutton is called directly with a null view; this guide was built without
		// from_activity, so it goes on to LoginActivity.
		pages.startbutton(null);
		assertEquals("com.branora.app.LoginActivity", next(pages));
	}
}
