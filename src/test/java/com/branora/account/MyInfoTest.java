/*
 * Tests the my-info screen for main number 13900000000, with the token on the first child card. It
 * checks that the profile loads from the server and that an edited row is sent as a service 17
 * request and still shows on a fresh screen. It also checks that the editor keeps bad input open
 * with a toast, and that demo mode changes only the label.
 */
package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branora.app.R;
import com.branora.app.UserInfoActivity;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My info: loaded from the server, each row edited in the text editor and sent back. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest extends StandInBase {

	@Before
	public void logIn() {
		AppState.getInstance().setSessionId("13900000000");
		HttpApiClient.getInstance().setToken("13800000001");
	}

	@Test
	public void editedNameIsSentAndLoadedAgain() {
		UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
		assertEquals("张先生", text(a, R.id.my_name));
		assertEquals("zhang@example.com", text(a, R.id.my_email));
		edit(a, R.id.relative_name, "王小五");
		assertEquals("王小五", text(a, R.id.my_name));
		// The payload starts with the main number and lists the profile fields in order. The
		// email's @ is sent as #, keeping it apart from the @ separators.
		assertTrue(lastRequest(17).endsWith(",17,13900000000@1@王小五@教师@福州市鼓楼区五一路1号@13900000000@zhang#example.com@无]"));
		// A second screen loads from the server again, so the new name must have been stored
		// there, while the email is unchanged.
		UserInfoActivity again = Robolectric.setupActivity(UserInfoActivity.class);
		assertEquals("王小五", text(again, R.id.my_name));
		assertEquals("zhang@example.com", text(again, R.id.my_email));
	}

	@Test
	public void editorRefusesABadNamePhoneOrEmail() {
		UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
		int[] rows = {R.id.relative_name, R.id.relative_phone, R.id.relative_email};
		// A one-character name, a two-digit phone and an email without @ are each refused. The
		// editor stays open, shows its reason and sends nothing.
		String[] values = {"王", "13", "zhang.example.com"};
		String[] toasts = {"姓名长度应在2到6位之间", "电话号码长度应在3到18位之间", "无效的邮件地址"};
		for (int i = 0; i < rows.length; i++) {
			assertFalse(edit(a, rows[i], values[i]).isFinishing());
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		assertNull(lastRequest(17));
		assertEquals("张先生", text(a, R.id.my_name));
	}

	@Test
	public void demoModeKeepsEditsOnThePhone() {
		UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
		new PreferenceStore(a).putFlag("isexperience", true);
		edit(a, R.id.relative_job, "工程师");
		assertEquals("工程师", text(a, R.id.my_job));
		assertNull(lastRequest(17));
	}
}
