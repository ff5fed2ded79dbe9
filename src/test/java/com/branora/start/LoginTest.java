/*
 * Signs in through LoginActivity against the test server and checks what a login leaves behind:
 * AppState's filter mode, session and result list, the HTTP client's token, the toasts and the
 * remembered-fields preference. Every test starts logged out, from StartCase. logIn goes to the
 * home screen, opens the login screen from the login tile, types the account and waits for the
 * activity to finish. The server's received list holds each request as one comma-separated string.
 */
package com.branora.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.branora.app.LoginActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.HttpApiClient;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StartCase {

	@Test
	public void logInStoresTheAccountAndSelectsItsFirstCard() throws Exception {
		// Even with this record lacking its phone field, the login must still come back with two
		// results.
		server.d("13800000001").put("card", "2|PG-03"); // a card record without its phone field
		logIn();
		// A limit of 3 keeps any commas inside the payload in part 2; part 1 must be "1", and part
		// 2 must start with the account followed by '@'.
		String[] request = server.received.get(0).split(",", 3);
		assertEquals("1", request[1]);
		assertTrue(request[2].startsWith("13900000000@"));
		AppState state = AppState.getInstance();
		assertEquals("1", state.getFilterMode());
		assertEquals("13900000000", state.getSessionId());
		assertEquals(2, state.getResults().size());
		UserProfile first = (UserProfile) state.getResults().get(0);
		assertEquals("13800000002", first.getUserId());
		// The client's token follows the first card in the results, not the account that logged
		// in.
		assertEquals("13800000002", HttpApiClient.getInstance().getToken());
		assertEquals("手表", first.getDeviceType());
		assertEquals("登录成功！", toast());
		// not remembered: the next login screen starts empty
		assertEquals("", prefs().getPreference("qqtFmobile"));
	}

	@Test
	public void rememberedPasswordFillsTheNextLoginScreen() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.remeber_pwd_layout).performClick();
		type(login, R.id.main_card_num, "13900000000");
		type(login, R.id.password, "123456");
		login.findViewById(R.id.login).performClick();
		// The login finishes some time after the click, so the test polls until the activity is
		// finishing.
		waitFor(login::isFinishing);
		// A fresh login screen must read the remembered number and password back into its fields.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13900000000", text(login, R.id.main_card_num));
		assertEquals("123456", text(login, R.id.password));
	}

	@Test
	public void unknownAccountToastsAndClearsThePassword() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.main_card_num, "13900000009");
		type(login, R.id.password, "123456");
		login.findViewById(R.id.login).performClick();
		// The cleared password shows that the failed answer has arrived; only after it are the
		// toast and the unchanged filter mode "0" checked.
		waitFor(() -> text(login, R.id.password).isEmpty());
		assertEquals(ErrorMessages.getErrorMessage(-614), toast());
		assertFalse(login.isFinishing());
		assertEquals("0", AppState.getInstance().getFilterMode());
	}

	@Test
	public void inputChecksShowTheirReminder() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Each row is number, password and expected error code: an empty number gives -689, an
		// empty password -680, and a ten-digit number -688.
		String[][] cases = { { "", "123456", "-689" }, { "13900000000", "", "-680" },
				{ "1390000000", "123456", "-688" } };
		for (String[] c : cases) {
			type(login, R.id.main_card_num, c[0]);
			type(login, R.id.password, c[1]);
			login.findViewById(R.id.login).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(ErrorMessages.getErrorMessage(Integer.parseInt(c[2])),
					text(dialog.findViewById(R.id.message)));
			// Dismissing the dialog lets the next case's dialog become the latest.
			dialog.dismiss();
		}
		// No refused input may reach the server.
		assertTrue(server.received.isEmpty());
	}

	@Test
	public void experienceActionFillsTheDemoAccount() {
		// Started with this action, the login screen comes up already filled with the demo number
		// and password.
		Intent intent = new Intent("com.branora.fjjzqqt.experience");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		assertEquals("13900000000", text(login, R.id.main_card_num));
		assertEquals("123456", text(login, R.id.password));
	}

	@Test
	public void losingFocusWithoutAPauseWarnsOfAnAppSwitch() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = login.getComponentName();
		// The shadow ActivityManager reports the login screen itself as the top task, so losing
		// focus must raise the app-switch warning toast.
		shadowOf((ActivityManager) login.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
		login.onWindowFocusChanged(false);
		assertEquals("您当前应用正在切换，请谨慎输入敏感内容", toast());
	}

	/**
	 * Reads the text of any view that is a TextView, such as the message field of a dialog.
	 */
	private static String text(android.view.View v) {
		return ((android.widget.TextView) v).getText().toString();
	}
}
