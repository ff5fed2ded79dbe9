/*
 * Tests the personal centre screen without a server. It checks that the screen shows the main
 * number and opens my info. Logging out after confirming clears the session number and the saved
 * session flag, and sets the auto-login flag. Sharing offers a market download when the chosen
 * client is not installed, and sends the share text straight to it when it is. The class does not
 * extend StandInBase, so it calls those helpers by class name.
 */
package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.branora.app.LoginActivity;
import com.branora.app.PersonalCenterActivity;
import com.branora.app.R;
import com.branora.app.UserInfoActivity;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.net.AppConstants;
import com.branora.qgjzqqt.net.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personal centre: the number, my info, sharing and logging out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
	PersonalCenterActivity a;

	@Before
	public void open() {
		AppState.getInstance().setSessionId("13900000000");
		AppState.getInstance().setFilterMode("1");
		a = Robolectric.setupActivity(PersonalCenterActivity.class);
	}

	@Test
	public void showsTheNumberAndOpensMyInfo() {
		assertEquals("13900000000", StandInBase.text(a, R.id.tv_right_text));
		StandInBase.click(a, R.id.current_count);
		assertEquals(UserInfoActivity.class.getName(), StandInBase.next(a).getComponent().getClassName());
	}

	@Test
	public void logoutClearsTheSessionAndOpensLogin() {
		// Set first so the test can see logout clear it.
		new PreferenceStore(a).putFlag(AppConstants.SESSION_PREF_KEY, true);
		StandInBase.click(a, R.id.logout);
		assertEquals("是否确定退出？", StandInBase.dialogMessage());
		StandInBase.clickDialog(R.id.positiveView);
		assertEquals(LoginActivity.class.getName(), StandInBase.next(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertEquals("", AppState.getInstance().getSessionId());
		assertFalse(new PreferenceStore(a).getFlag(AppConstants.SESSION_PREF_KEY));
		assertTrue(new PreferenceStore(a).getFlag("hasAutoLogin"));
	}

	@Test
	public void shareSendsToAnInstalledClientOrOffersItsDownload() {
		StandInBase.click(a, R.id.share_layout);
		StandInBase.popup().findViewById(R.id.wx).performClick();
		// With the client not installed, the share choice shows a dialog, and its confirm starts a
		// market link for that client.
		StandInBase.clickDialog(R.id.positiveView);
		assertEquals("market://details?id=com.tencent.mm", StandInBase.next(a).getDataString());
		PackageInfo weibo = new PackageInfo();
		weibo.packageName = "com.sina.weibo";
		// Registering the package with Robolectric's package manager makes this client count as
		// installed. The share then goes straight to it as a SEND intent bound to that package and
		// carrying the share text.
		shadowOf(a.getPackageManager()).installPackage(weibo);
		StandInBase.click(a, R.id.share_layout);
		StandInBase.popup().findViewById(R.id.xlwb).performClick();
		Intent send = StandInBase.next(a);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("com.sina.weibo", send.getPackage());
		assertEquals(a.getString(R.string.share_content), send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
