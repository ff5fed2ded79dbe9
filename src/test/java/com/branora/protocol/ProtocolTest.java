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
import com.branora.qgjzqqt.model.TimingPlanner;
import com.branora.qgjzqqt.model.ContactStore;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.DateIndex;
import com.branora.qgjzqqt.model.MessageParser;
import com.branora.qgjzqqt.model.PlanStore;
import com.branora.qgjzqqt.model.NetworkScheduleManager;
import com.branora.qgjzqqt.model.SilentScheduleManager;
import com.branora.qgjzqqt.model.SlotNames;
import com.branora.qgjzqqt.model.WeekSchedule;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.StringCodec;

import java.util.Arrays;
import java.util.Map;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest extends StandInCase {
	/**
	 * A bare activity, never set up, used only as a context for the Commands loads.
	 */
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
		// A request is a bracketed frame: a first field of 15 to 17 digits, the service number,
		// then the token and the payload joined by "@".
		assertTrue(last(), last().matches("\\[\\d{15,17},9,13800000001@07:00!12:00\\]"));
		assertEquals(0, client.requestStatus(116, "13900000000@骚扰号码"));
		// Service 116 sends its payload without the token in front.
		assertTrue(last().endsWith(",116,13900000000@骚扰号码]"));
		String text = "[1,2,亲情@!]";
		assertEquals(text, StringCodec.decode(StringCodec.encode(text)));
		// Input that is not Base64 decodes to null.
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
		assertEquals(1, Commands.readSyncStatus());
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
		// A new server replaces the stopped one.
		server = StandInServer.start(0);
	}

	@Test
	public void pagedLoadsAreSlicedByStartAndEnd() {
		new ContactStore();
		assertEquals(0, Commands.loadContacts(activity, 1, 2));
		assertEquals(2, ContactStore.getStore().count());
		assertEquals(0, Commands.loadContacts(activity, 3, 12));
		assertEquals(1, ContactStore.getStore().count());
		assertEquals(0, Commands.loadContacts(activity, 11, 20));
		assertEquals(0, ContactStore.getStore().count());
		// Service 19 carries list type 12, the token, and the start and end.
		assertTrue(last().endsWith(",19,12@13800000001@11@20]"));
	}

	@Test
	public void theFirstLoadAfterAScreenOpensAsksForFreshRecords() {
		new MessageParser();
		// Set the way it is when a screen opens, so the next load first asks for fresh records.
		Commands.pendingType14 = true;
		server.rows(CARD, "messages").add(0, "13700000007!9!2014-05-01 07:00!(早)!"); // a type with no label
		assertEquals(0, Commands.loadSms(activity, 1, 10));
		// The first request is service 19 type 14 with just the token, and the flag is then
		// cleared.
		assertTrue(server.received.get(0).endsWith(",19,14@13800000001]"));
		assertFalse(Commands.pendingType14);
		List first = (List) MessageParser.getStore().groupByPhone().get("13900000000");
		assertEquals("到学校了吗？", ((Map) first.get(0)).get("context"));
		assertEquals("已读", ((Map) first.get(0)).get("type"));
		new DateIndex();
		DateIndex.clearIndex();
		assertEquals(0, Commands.loadBookmarks(activity, 1, 10));
		assertEquals(2, DateIndex.getIndex().size());
		// Three requests in all: the fresh-records one, the messages load and the bookmarks load,
		// so the flag causes only one.
		assertEquals(2, server.received.size() - 1);
	}

	@Test
	public void aReplyWithoutPayloadIsNoData() {
		// The frame "[1,7]" has no third field, and the load returns -1.
		assertEquals(-1, SlotNames.loadSlotNames("[1,7]"));
	}

	@Test
	public void anotherCardsLoadsKeepNothingOfTheCardLoadedBefore() {
		Map<String, String> other = server.d("13800000002");
		other.put("network", "0@1@20:00-21:00");
		other.put("plan2", "2@26.1!119.2!300@07:00!07:30!0@17:00!17:30!0");
		other.put("phrase3", "我到家了");
		other.put("times", "06:45");
		// Loads five types for the default card and then for 13800000002; the assertions that
		// follow see only the second card's data.
		for (String card : new String[] {CARD, "13800000002"}) {
			client.setToken(card);
			for (int type : new int[] {15, 8, 5, 6, 3}) {
				assertEquals(0, Commands.fetchByType(type, activity));
			}
		}
		WeekSchedule network = new NetworkScheduleManager().snapshot();
		assertFalse(network.isEnabled());
		assertEquals("[true, false, false, false, false, false, false]", Arrays.toString(network.copyDays()));
		assertEquals(0, new PlanStore().copyPlan(0).getRadius());
		assertEquals("", SlotNames.getSlotName(0));
		assertEquals("06:45", new TimingPlanner().snapshot().formatTime(0));
		// Only one time was given, so the second time shows as 00:00.
		assertEquals("00:00", new TimingPlanner().snapshot().formatTime(1));
		assertTrue(new SilentScheduleManager().copySchedule().getRanges().isEmpty());
		// an empty timed-locating reply and network days without ranges
		server.d("13800000003").put("network", "0@6");
		client.setToken("13800000003");
		assertEquals(-1, Commands.fetchByType(3, activity));
		assertEquals(0, Commands.fetchByType(15, activity));
		// After the loads for card 13800000003, card 13800000002's 06:45 is gone.
		assertEquals("00:00", new TimingPlanner().snapshot().formatTime(0));
		assertTrue(new NetworkScheduleManager().snapshot().getSlots().isEmpty());
	}
}
