/*
 * Drives the child-card binding screen against the test server. Each test sets the main number and
 * fills the child number, code and agreement box through confirm. It then checks the toast,
 * dialog, next activity, server rows and client token that follow. The cases cover a full bind
 * with a fetched code and each refusal the server gives. They also cover a main number that must
 * drop a card first, a six-digit password used in place of a code, the checks made before sending,
 * and the agreement and brochure links.
 */
package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.branora.app.BusinessProcessingActivity;
import com.branora.app.ChildBusinessActivity;
import com.branora.app.QqtActivity;
import com.branora.app.R;
import com.branora.app.ServerActivity;
import com.branora.app.WelcomeMainActivity;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.HttpApiClient;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a child's card (BusinessProcessingActivity), with its agreement and brochure pages. */
@RunWith(RobolectricTestRunner.class)
public class BindTest extends StandInBase {

	/**
	 * The session number and filter mode are set before the activity is built.
	 */
	static BusinessProcessingActivity open(String main) {
		AppState.getInstance().setSessionId(main);
		AppState.getInstance().setFilterMode("1");
		return Robolectric.setupActivity(BusinessProcessingActivity.class);
	}

	/**
	 * Ticks the agreement box, so the agreement check passes and the outcome turns on the number
	 * and code.
	 */
	static void confirm(BusinessProcessingActivity a, String child, String code) {
		type(a, R.id.childNum, child);
		type(a, R.id.input_verify, code);
		((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
		click(a, R.id.surebusiness);
	}

	@Test
	public void bindWithASentCodeLogsInAgainAndOpensTheHomeScreen() throws Exception {
		server.d("13800000003").put("card", "2|PG-03"); // a card record without its phone field
		BusinessProcessingActivity a = open("13900000002");
		type(a, R.id.childNum, "13800000003");
		click(a, R.id.fetch_verify);
		waitForToast("您好，亲情号码绑定申请验证码已下发到子卡（孩子）手机上，请查收。客服热线12345678");
		// Uses the code the server recorded when fetch_verify was pressed, so the bind uses the
		// code that was actually issued.
		confirm(a, "13800000003", server.codes.get("13800000003"));
		waitForDialog("绑定成功！登陆或者重新登陆查看子卡信息？");
		clickDialog(R.id.positiveView);
		waitFor(a::isFinishing);
		assertEquals(WelcomeMainActivity.class.getName(), next(a).getComponent().getClassName());
		// After binding, the child appears in the main number's card list. The first profile and
		// the client token now carry the child's number, which shows the app signed in again on
		// that card.
		assertEquals("[13800000003]", server.rows("13900000002", "cards").toString());
		assertEquals("13800000003", ((UserProfile) AppState.getInstance().getResults().get(0)).getUserId());
		assertEquals("13800000003", HttpApiClient.getInstance().getToken());
	}

	@Test
	public void eachBindOutcomeIsShown() throws Exception {
		server.codes.put("13800000001", "1111");
		server.codes.put("13800000003", "3333");
		// Each row gives the main number, child number, typed code and expected toast, and each
		// case opens its own screen.
		String[][] cases = {
				{"13900000002", "13800000001", "1111", "绑定失败"},
				{"13900000002", "13800000003", "9999", "验证码错误，请核对后再进行绑定！"},
				{"13900000002", "13800000002", "2222", "验证码已失效，请重新获取验证码！"},
				{"13900000000", "13800000001", "1111", "您已经绑定过了，不需要再次绑定！"},
				{"18600000001", "13800000003", "3333", ErrorMessages.getErrorMessage(-7)}};
		for (String[] c : cases) {
			confirm(open(c[0]), c[1], c[2]);
			waitForToast(c[3]);
		}
		// A child without the service gets a dialog instead of a toast, and accepting it opens the
		// ordering screen.
		BusinessProcessingActivity a = open("13900000002");
		confirm(a, "13700000001", "1111");
		waitForDialog("13700000001号码尚未开通亲情通业务，立即开通？");
		clickDialog(R.id.positiveView);
		assertEquals(ChildBusinessActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void aFullMainNumberUnbindsTheChosenCardFirstThenTheNewCardIsCurrent() throws Exception {
		server.codes.put("13800000003", "3333");
		BusinessProcessingActivity a = open("13900000000");
		// opened from the card-switch screen with the second card current
		AppState.getInstance().setSelectedIndex(1);
		confirm(a, "13800000003", "3333");
		// Instead of finishing the bind, the screen shows a popup of the main number's cards. The
		// test checks the second slot shows the second card, then picks the first slot and
		// confirms.
		waitFor(() -> popup() != null);
		assertEquals("13800000002", ((TextView) popup().findViewById(R.id.main_card_2)).getText().toString());
		popup().findViewById(R.id.main_card1_layout).performClick();
		popup().findViewById(R.id.confirm).performClick();
		waitForDialog("绑定成功！登陆或者重新登陆查看子卡信息？");
		// The first card is gone from the server's list, and the new card follows the one that
		// stayed.
		assertEquals(Arrays.asList("13800000002", "13800000003"), server.rows("13900000000", "cards"));
		clickDialog(R.id.positiveView);
		waitFor(a::isFinishing);
		// Selection goes back to index 0 and the token to the new card. The profile at index 1
		// holds token W86.
		assertEquals(0, AppState.getInstance().getSelectedIndex());
		assertEquals("13800000003", HttpApiClient.getInstance().getToken());
		assertEquals("W86", ((UserProfile) AppState.getInstance().getResults().get(1)).getToken());
	}

	@Test
	public void sixDigitPasswordGoesThroughTheSignInFirst() throws Exception {
		// A six-digit value in the code field reaches the same success dialog as a sent code.
		confirm(open("13900000002"), "13800000003", "654321");
		waitForDialog("绑定成功！登陆或者重新登陆查看子卡信息？");
	}

	@Test
	public void inputIsCheckedBeforeAnythingIsSent() throws Exception {
		// An empty session number triggers the toast asking for the main number by hand, and
		// leaves that field empty for the checks below.
		AppState.getInstance().setSessionId("");
		BusinessProcessingActivity a = Robolectric.setupActivity(BusinessProcessingActivity.class);
		waitForToast("您使用的是非cmwap接入点，无法获取手机号码,请手动输入主卡号码");
		click(a, R.id.fetch_verify);
		assertEquals("请输入正确的子卡号码和主卡号码！", ShadowToast.getTextOfLatestToast());
		// Three and five characters fail the format check. Four characters pass it and then stop
		// at the 11-digit length check.
		String[][] cases = {{"123", "固定密码或动态密码格式错误！"}, {"12345", "固定密码或动态密码格式错误！"},
				{"1234", "亲情号码不能小于11位。"}};
		for (String[] c : cases) {
			confirm(a, "13800000003", c[0]);
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		type(a, R.id.mainNum, "13900000002");
		confirm(a, "1380000", "1234");
		assertEquals("子卡号码不能小于11位。", ShadowToast.getTextOfLatestToast());
		type(a, R.id.childNum, "13800000003");
		((CheckBox) a.findViewById(R.id.checkbox)).setChecked(false);
		click(a, R.id.surebusiness);
		assertEquals("请先同意服务协议。", ShadowToast.getTextOfLatestToast());
		// None of these refusals reached the server.
		assertTrue(server.received.isEmpty());
	}

	@Test
	public void agreementAndBrochureOpenFromTheBindScreenAndTheBrochureOrders() {
		BusinessProcessingActivity a = open("13900000002");
		// Each link starts its page. The brochure's order button opens the ordering screen, and
		// the agreement page's back button finishes it.
		click(a, R.id.server);
		assertEquals(ServerActivity.class.getName(), next(a).getComponent().getClassName());
		click(a, R.id.qqt_business);
		assertEquals(QqtActivity.class.getName(), next(a).getComponent().getClassName());
		QqtActivity q = Robolectric.setupActivity(QqtActivity.class);
		click(q, R.id.qqt_dg);
		assertEquals(ChildBusinessActivity.class.getName(), next(q).getComponent().getClassName());
		ServerActivity s = Robolectric.setupActivity(ServerActivity.class);
		click(s, R.id.left_layout);
		assertTrue(s.isFinishing());
	}
}
