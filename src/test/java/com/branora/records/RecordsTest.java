/*
 * Drives the record screens against the test server: the record and app tab screens, call lists,
 * message threads and their detail, pages grouped by day, contacts, app lists and the notice. Tab
 * screens run under RealTabHost's shadows, so each tab's Intent is recorded rather than started.
 * List screens come from open and are fed the rows the server holds for CARD. They load further
 * pages when scrollToEnd tells their scroll listener that the last row is visible. Tests check the
 * rows shown, the payloads counted by sent, and the Intents started on clicks.
 */
package com.branora.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.branora.app.AppActivity;
import com.branora.app.AppInstallActivity;
import com.branora.app.AppUserActivity;
import com.branora.app.CallRecordActivity;
import com.branora.app.ContactsActivity;
import com.branora.app.MessageDetialActivity;
import com.branora.app.NoticeInfoActivity;
import com.branora.app.OnLineActivity;
import com.branora.app.R;
import com.branora.app.RecordActivity;
import com.branora.app.SmsRecordActivity;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class, RealTabHost.Tabs.class})
public class RecordsTest extends RecordsCase {

	// The screen title is the head_context text found from the window's decor view.
	static String head(Activity a) {
		return text(a.getWindow().getDecorView(), R.id.head_context);
	}

	static int titleColor(TabWidget tabs, int i) {
		return ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tvTitle)).getCurrentTextColor();
	}

	/** Opens a tab screen: its title, the screens of its tabs, the highlight following the tab chosen. */
	static TabActivity openTabs(Class<? extends TabActivity> c, String title, Class<?>... screens) {
		// intents is static and filled by every setContent, so it is cleared first; otherwise
		// index i would point at an Intent from an earlier screen.
		RealTabHost.intents.clear();
		TabActivity a = start(c, null);
		assertEquals(title, head(a));
		TabWidget tabs = a.getTabWidget();
		assertEquals(screens.length, tabs.getTabCount());
		for (int i = 0; i < screens.length; i++) {
			// Tabs record their Intents in the order they are added, which must match the order of
			// screens.
			assertEquals(screens[i].getName(), RealTabHost.intents.get(i).getComponent().getClassName());
		}
		// The selected tab's title is black. After the last tab is clicked, that tab turns black
		// and the first turns #66C172.
		assertEquals(Color.BLACK, titleColor(tabs, 0));
		tabs.getChildTabViewAt(screens.length - 1).performClick();
		assertEquals(Color.BLACK, titleColor(tabs, screens.length - 1));
		assertEquals(Color.parseColor("#66C172"), titleColor(tabs, 0));
		// left_layout is the back button and finishes the tab screen.
		a.findViewById(R.id.left_layout).performClick();
		assertTrue(a.isFinishing());
		return a;
	}

	static void assertCalled(Activity a, String number) {
		// getNextStartedActivity takes the Intent off the shadow's queue, so each call checks the
		// next one started.
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getDataString());
	}

	@Test
	public void recordsShowCallsMessagesAndPagesAsTabs() {
		openTabs(RecordActivity.class, "记录查询", CallRecordActivity.class, SmsRecordActivity.class,
				OnLineActivity.class);
	}

	@Test
	public void callRecordsLoadPageByPageAndCallTheNumber() throws Exception {
		CallRecordActivity a = open(CallRecordActivity.class);
		ListView list = a.findViewById(R.id.listview);
		// The server holds more call rows than a page, and the first page shows 10 of them.
		assertEquals(10, waitForRows(list, 10));
		View first = row(list, 0);
		assertEquals("13900000000", text(first, R.id.talkingPhone));
		assertEquals("通话时长:01分05秒", text(first, R.id.talkingLong));
		assertEquals("08:00", text(first, R.id.beginTime));
		scrollToEnd(a, list);
		assertEquals(12, waitForRows(list, 12));
		// "#" stands for CARD in the payload, and 11@20 is the range of the second page, sent
		// exactly once.
		assertEquals(1, sent("10@#@11@20"));
		list.performItemClick(first, 0, 0);
		assertCalled(a, "13900000000");
	}

	@Test
	public void messagesShowOneRowAPhoneAndItsMessagesNewestFirst() throws Exception {
		for (int i = 0; i < 9; i++) {
			// Seven messages go to one phone and two to another, joining the server's own
			// messages, which are grouped one row per phone.
			rows("messages").add((i < 7 ? "13700000009" : "13700000008") + "!2!2014-05-03 10:0" + i + "!(第" + i + "条)!");
		}
		UserProfile card = new UserProfile();
		card.setUserId(CARD);
		card.setPhoneNumber(CARD);
		List<UserProfile> cards = new ArrayList<UserProfile>();
		cards.add(card);
		// AppState's results hold one card whose id and phone are CARD, and the detail's first row
		// then shows CARD as its phone.
		AppState.getInstance().setResults(cards);
		SmsRecordActivity a = open(SmsRecordActivity.class);
		ListView list = a.findViewById(R.id.listview);
		assertEquals(3, waitForRows(list, 3));
		scrollToEnd(a, list);
		assertEquals(4, waitForRows(list, 4));
		View first = row(list, 0);
		assertEquals("13900000000", text(first, R.id.phone));
		assertEquals("2014-05-01", text(first, R.id.time));
		assertEquals("到学校了吗？", text(first, R.id.context));
		int footer = list.getCount() - 1;
		// If the footer started anything, the Intent read next would be the footer's instead of
		// the detail's.
		list.performItemClick(row(list, footer), footer, 0); // the loading footer opens nothing
		list.performItemClick(first, 0, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(MessageDetialActivity.class.getName(), detail.getComponent().getClassName());
		// The detail is started with the captured Intent, so it receives the same extras the list
		// put in.
		MessageDetialActivity d = start(MessageDetialActivity.class, detail);
		assertEquals("13900000000", head(d));
		ListView messages = d.findViewById(R.id.listview);
		assertEquals(2, messages.getCount());
		assertEquals("到了", text(row(messages, 0), R.id.context));
		assertEquals(CARD, text(row(messages, 0), R.id.phone));
		assertEquals("13900000000", text(row(messages, 1), R.id.phone));
	}

	@Test
	public void pagesAreGroupedByDayAndOpenInTheBrowser() throws Exception {
		for (int i = 0; i < 9; i++) {
			// Seven pages fall on 2014-05-03 and two on 2014-05-04, beside the server's own page
			// rows.
			rows("pages").add("http://www.example.net/" + i + (i < 7 ? "!2014-05-03 " : "!2014-05-04 ") + "09:0" + i);
		}
		OnLineActivity a = open(OnLineActivity.class);
		ExpandableListView list = a.findViewById(R.id.expandableListView);
		ExpandableListAdapter days = list.getExpandableListAdapter();
		// Loading runs off the test thread, so the group count is awaited rather than asserted.
		waitFor(() -> days.getGroupCount() == 3);
		scrollToEnd(a, list);
		waitFor(() -> days.getGroupCount() == 4);
		assertEquals("2014-05-04", text(days.getGroupView(3, true, null, list), R.id.time));
		assertEquals(2, days.getChildrenCount(0));
		assertTrue(list.isGroupExpanded(3));
		assertEquals("http://www.example.com/games", text(days.getChildView(0, 1, false, null, list), R.id.URL));
		// Flat position 0 is group 0's header and positions 1 and 2 are its two children, so
		// position 2 is the games page.
		list.performItemClick(null, 2, 0);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.example.com/games", view.getDataString());
	}

	@Test
	public void contactsListNamesPageByPageAndCallTheNumber() throws Exception {
		for (int i = 0; i < 10; i++) {
			// The ten seeded rows follow the server's own contacts, which is why the first row is
			// still 爸爸 and the second page brings the count to 13.
			rows("contacts").add("同学" + i + "!1370000001" + i + "!1");
		}
		ContactsActivity a = open(ContactsActivity.class);
		assertEquals("话本查询", head(a));
		ListView list = a.findViewById(R.id.listview);
		assertEquals(10, waitForRows(list, 10));
		assertEquals("爸爸", text(row(list, 0), R.id.name));
		assertEquals("13900000000", text(row(list, 0), R.id.phone));
		scrollToEnd(a, list);
		assertEquals(13, waitForRows(list, 13));
		list.performItemClick(null, 0, 0);
		assertCalled(a, "13900000000");
	}

	@Test
	public void contactsSayWhenThePhoneHasNone() throws Exception {
		// With no rows at all, a single placeholder row carries the no-records text; clicking it
		// or the footer at position 1 starts nothing.
		rows("contacts").clear();
		ContactsActivity a = open(ContactsActivity.class);
		ListView list = a.findViewById(R.id.listview);
		waitForRows(list, 1);
		assertEquals("终端通讯录无记录！", text(row(list, 0), R.id.name));
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 0); // the footer
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void failedLoadsCloseTheDialogAndLetTheNextScrollLoad() throws Exception {
		// A null answer for this key makes the message load fail, and the loading dialog must
		// still close.
		server.handlers.put("19:11", r -> null);
		open(SmsRecordActivity.class);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		for (int i = 0; i < 10; i++) {
			rows("contacts").add("同学" + i + "!1370000001" + i + "!1");
		}
		ContactsActivity a = open(ContactsActivity.class);
		ListView list = a.findViewById(R.id.listview);
		waitForRows(list, 10);
		server.handlers.put("19:12", r -> null);
		for (int i = 0; i < 2; i++) {
			scrollToEnd(a, list);
			// While a page loads, a second footer is shown; it goes away after the failed answer,
			// and the second pass shows that the failure does not stop the next scroll from
			// loading.
			assertEquals(2, list.getFooterViewsCount());
			waitFor(() -> list.getFooterViewsCount() == 1);
		}
	}

	@Test
	public void appsShowAppsInUseAndInstalledPageByPage() throws Exception {
		openTabs(AppActivity.class, "应用查询", AppUserActivity.class, AppInstallActivity.class);
		for (int i = 0; i < 9; i++) {
			// Each row is package-name, then "!", then a date; the server's own rows come first,
			// so row 0 is 相机 and the second page brings 11.
			rows("useapps").add("com.example.app" + i + "-应用" + i + "!14-05-0" + (i + 1));
		}
		AppUserActivity use = open(AppUserActivity.class);
		ListView list = use.findViewById(R.id.listview);
		assertEquals(10, waitForRows(list, 10));
		assertEquals("相机", text(row(list, 0), R.id.appName));
		assertEquals("14-05-01", text(row(list, 0), R.id.time));
		scrollToEnd(use, list);
		assertEquals(11, waitForRows(list, 11));
		AppInstallActivity installed = open(AppInstallActivity.class);
		ListView apps = installed.findViewById(R.id.listview);
		// The installed list holds only the server's own two rows.
		assertEquals(2, waitForRows(apps, 2));
		assertEquals("口算练习", text(row(apps, 1), R.id.appName));
		assertEquals("14-04-22", text(row(apps, 1), R.id.time));
	}

	@Test
	public void noticeShowsItsContent() {
		// The notice text comes from the "content" extra of the starting Intent.
		NoticeInfoActivity a = start(NoticeInfoActivity.class, new Intent().putExtra("content", "系统维护通知"));
		assertEquals("亲情通公告详情", head(a));
		assertEquals("系统维护通知", text(a.getWindow().getDecorView(), R.id.notice_info));
	}
}
