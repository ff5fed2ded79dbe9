package com.branora.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.branora.StandInCase;
import com.branora.qgjzqqt.model.AccountSession;
import com.branora.qgjzqqt.model.AlarmStore;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.DateIndex;
import com.branora.qgjzqqt.model.MessageParser;
import com.branora.qgjzqqt.model.Timer2;
import com.branora.qgjzqqt.model.TimerList;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.StringCodec;

import java.util.ArrayList;
import java.util.Map;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest extends StandInCase {
	Activity activity;
	HttpApiClient client = HttpApiClient.getInstance();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).get();
		Commands.resetFlags();
	}

	private String last() {
		return server.received.get(server.received.size() - 1);
	}

	@Test
	public void requestsAreFramedAndEncodedWithTheTokenWhereTheCodeAddsIt() {
		assertEquals(0, client.requestStatus(9, "07:00!12:00"));
		assertTrue(last(), last().matches("\\[\\d{15,17},9,13800000001@07:00!12:00\\]"));
		assertEquals(0, client.requestStatus(116, "13900000000@骚扰号码"));
		assertTrue(last().endsWith(",116,13900000000@骚扰号码]"));
		String text = "[1,2,亲情@!]";
		assertEquals(text, StringCodec.decode(StringCodec.encode(text)));
		assertNull(StringCodec.decode("not*base64"));
		// The update check's version file comes through fetchUrl, decoded.
		assertEquals(server.url() + "/qqt_1.0.apk", HttpApiClient.fetchUrl(server.url() + "/version"));
	}

	@Test
	public void statusRepliesMapToErrorCodes() {
		server.handlers.put("99", r -> r.payload.endsWith("@2") ? "2" : "5");
		assertEquals(0, client.requestStatus(99, "2"));
		assertEquals(-605, client.requestStatus(99, "5"));
		assertEquals("服务器端设置失败", ErrorMessages.getErrorMessage(client.requestStatus(9, "25:00")));
		client.setToken("13000000000");
		assertEquals("无法获得子卡信息", ErrorMessages.getErrorMessage(client.requestStatus(9, "07:00")));
		// Service 40 gives its number as it is: 1 = the unknown card's device is not synced.
		assertEquals(1, Commands.readStatusCode());
	}

	@Test
	public void noServerAndNoNetworkGiveTheirErrors() throws Exception {
		server.stop();
		assertEquals(-401, client.requestStatus(9, "07:00"));
		assertEquals("无法连接服务器", ErrorMessages.getErrorMessage(Commands.fetchByType(3, activity)));
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertEquals(-690, Commands.loadContacts(activity, 1, 10));
		server = StandInServer.start(0);
	}

	@Test
	public void pagedLoadsAreSlicedByStartAndEnd() {
		new AlarmStore();
		assertEquals(0, Commands.loadContacts(activity, 1, 2));
		assertEquals(2, AlarmStore.getStore().count());
		assertEquals(0, Commands.loadContacts(activity, 3, 12));
		assertEquals(1, AlarmStore.getStore().count());
		assertEquals(0, Commands.loadContacts(activity, 11, 20));
		assertEquals(0, AlarmStore.getStore().count());
		assertTrue(last().endsWith(",19,12@13800000001@11@20]"));
	}

	@Test
	public void theFirstLoadAfterAScreenOpensAsksForFreshRecords() {
		new MessageParser();
		Commands.pendingType14 = true;
		assertEquals(0, Commands.loadSms(activity, 1, 10));
		assertTrue(server.received.get(0).endsWith(",19,14@13800000001]"));
		assertFalse(Commands.pendingType14);
		List first = (List) MessageParser.getStore().groupByPhone().get("13900000000");
		assertEquals("到学校了吗？", ((Map) first.get(0)).get("context"));
		new DateIndex();
		DateIndex.clearIndex();
		assertEquals(0, Commands.loadBookmarks(activity, 1, 10));
		assertEquals(2, DateIndex.getIndex().size());
		assertEquals(2, server.received.size() - 1);
	}

	@Test
	public void whatASaveSendsALaterLoadReturns() {
		TimerList timers = new TimerList();
		Timer2 timer = timers.newTimer();
		timer.setKey("爷爷");
		timer.setName("13700000009");
		timer.addSegment("09:00-10:00");
		assertEquals(0, TimerList.saveTimer(timer, activity, TimerList.getCount()));
		TimerList.getTimers().clear();
		assertEquals(0, Commands.fetchByType(2, activity));
		assertEquals(3, TimerList.getCount());
		Timer2 loaded = (Timer2) TimerList.getTimers().get(0);
		assertEquals("爷爷", loaded.getKey());
		assertEquals("09:00~10:00", loaded.describeSegment(0));

		AppState.getInstance().setSessionId("13900000000");
		assertEquals(0, Commands.fetchByType(7, activity));
		AppState.getInstance().setRouteId("张三");
		assertEquals(0, AppState.submitRoute());
		AppState.getInstance().setRouteId(null);
		assertEquals(0, Commands.fetchByType(7, activity));
		assertEquals("张三", AppState.getInstance().getRouteId());
		assertEquals("2014-01-20", AppState.getInstance().getRouteName());
	}

	@Test
	public void loginListsTheCardsAndACardIsLoadedAndSelected() {
		AccountSession.setSession("13900000000", "x");
		assertEquals(0, AccountSession.checkStatus(activity));
		assertEquals("13800000001|2|PG-03|女儿|0!13800000002|2|W86|儿子|W86", AccountSession.getMessage());
		AccountSession.setSession("13000000000", "x");
		assertEquals(-614, AccountSession.checkStatus(activity));

		List cards = new ArrayList();
		for (String number : new String[] {"13800000001", "13800000002"}) {
			UserProfile card = new UserProfile();
			card.setUserId(number);
			cards.add(card);
		}
		AppState.getInstance().setResults(cards);
		assertEquals(0, Commands.loadEntryAt(activity, 1));
		assertEquals(1, AppState.getInstance().getSelectedIndex());
		assertEquals("手表", ((UserProfile) cards.get(1)).getDeviceType());
		client.setToken("13800000002");
		assertEquals(0, Commands.loadShortcuts(activity));
		assertEquals("[0, 1, 7, 14]", ((UserProfile) cards.get(1)).getMenuCodes().toString());
	}
	@Test
	public void bindingAnswersEachOutcome() {
		String[] cards = new String[2];
		assertEquals(7, Commands.queryRoute("13800000003", "13900000000", "123456", cards));
		assertEquals("13800000001", cards[0]);
		assertEquals(0, Commands.checkCode("13800000003", "13800000001"));
		assertEquals(-8, Commands.checkCode("13800000003", "13000000000"));
		assertEquals(102, Commands.queryRoute("13800000003", "13900000000", "123456", cards));
		assertEquals(6, Commands.queryRoute("13800000003", "13900000000", "123456", cards));
		assertEquals(3, Commands.queryRoute("13800000009", "13900000000", "123456", cards));
		assertEquals(5, Commands.queryRoute("13800000001", "13900000002", "0001", cards));
		assertEquals(0, Commands.queryPosition("13900000002", "13800000001"));
		assertTrue(last().endsWith(",21,13900000002@13800000001]"));
		assertEquals(4, Commands.queryRoute("13800000001", "13900000002", "1234", cards));
		assertEquals(101, Commands.queryRoute("13800000001", "13900000002", "0001", cards));
		assertEquals(1, Commands.queryPosition(null, "138"));
		assertEquals(0, Commands.queryPosition(null, "13700000005"));
		assertEquals("1@验证码错误", Commands.queryName("13700000005", "1234"));
		assertEquals("0@开通成功", Commands.queryName("13700000005", "0005"));
		client.setToken("13700000005");
		assertEquals(0, Commands.readStatusCode());
	}

	@Test
	public void familyNetworkAnswersJsonFromItsState() throws Exception {
		assertTrue(Commands.queryText("13900000000").contains("{\"deal_id\":\"102\",\"deal_name\":\"家庭网10元套餐\"}"));
		assertEquals("1", new JSONObject(Commands.queryAddress("13900000000", "0")).getString("resp_code"));
		assertEquals("0000", new JSONObject(Commands.buildWideQuery(null, "1", null, "13900000000", "张家",
				"福州@鼓楼", "1", "13900000000", null, "-1", "0", "1", "1", "102")).getString("resp_code"));
		JSONObject family = new JSONObject(Commands.queryAddress("13900000000", "0")).getJSONObject("data")
				.getJSONArray("family_info").getJSONObject(0);
		assertEquals("福州@鼓楼", family.getString("address"));
		String account = family.getString("family_account");
		assertEquals(1, new JSONObject(Commands.buildLongQuery("13900000000", account, "1", "13700000001", "奶奶",
				"1", "0", "2", "62", "1", "1", "0", "102")).getInt("code"));
		assertEquals(0, new JSONObject(Commands.buildLongQuery("13900000000", account, "1", "13700000001", "奶奶",
				"1", "0", "1", "62", "2", "1", "0", "102")).getInt("code"));
		JSONArray members = new JSONObject(Commands.buildQuery("13900000000", account, "0")).getJSONObject("data")
				.getJSONArray("member_info");
		assertEquals(2, members.length());
		assertEquals("祖母", members.getJSONObject(1).getString("call_name"));
	}
}
