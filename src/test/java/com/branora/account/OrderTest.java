/*
 * Tests ordering the service for a child's number. A fetched code that is then entered orders the
 * number and closes the screen. A number that already has the service keeps the screen open with
 * the server's reason. A short number or code is refused before any request is sent.
 */
package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branora.app.ChildBusinessActivity;
import com.branora.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Ordering the service for a child's number (ChildBusinessActivity). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends StandInBase {

	@Test
	public void orderWithTheSentCodeOpensTheNumber() throws Exception {
		ChildBusinessActivity a = Robolectric.setupActivity(ChildBusinessActivity.class);
		type(a, R.id.childNum, "13700000001");
		click(a, R.id.fetch_verify);
		waitForToast("您好，亲情号码绑定申请验证码已下发到子卡（孩子）手机上，请查收。客服热线12345678");
		// The fetch is a service 21 request whose payload ends with the child number.
		assertTrue(lastRequest(21).endsWith("@13700000001]"));
		type(a, R.id.input_verify, server.codes.get("13700000001"));
		click(a, R.id.surebusiness);
		waitForToast("开通成功");
		assertTrue(a.isFinishing());
		// The server now lists the number as a card.
		assertTrue(server.isCard("13700000001"));
	}

	@Test
	public void refusedOrderStaysOpenWithTheReason() throws Exception {
		ChildBusinessActivity a = Robolectric.setupActivity(ChildBusinessActivity.class);
		type(a, R.id.childNum, "13800000001");
		// A six-digit value passes the local check here, so the refusal comes from the server.
		type(a, R.id.input_verify, "123456");
		click(a, R.id.surebusiness);
		waitForToast("该号码已开通亲情通业务");
		assertFalse(a.isFinishing());
	}

	@Test
	public void numberAndCodeAreChecked() {
		ChildBusinessActivity a = Robolectric.setupActivity(ChildBusinessActivity.class);
		type(a, R.id.childNum, "1370000");
		click(a, R.id.fetch_verify);
		assertEquals("请输入正确的子卡号码！", ShadowToast.getTextOfLatestToast());
		type(a, R.id.childNum, "13700000001");
		// A five-character value is refused locally, and nothing reaches the server.
		type(a, R.id.input_verify, "12345");
		click(a, R.id.surebusiness);
		assertEquals("验证码或服务密码格式错误！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.received.isEmpty());
	}
}
