/*
 * Checks the finer rules of the record screens: the text and icon a call row gets from its type
 * and duration, paging that stops after an empty page until the list is scrolled back, and the
 * grouping done by MessageParser and DateIndex. The call tests seed the server's "calls" rows and
 * drive CallRecordActivity through the RecordsCase helpers. The parser tests call the static
 * methods directly, after clearing the shared store or index those methods fill.
 */
package com.branora.records;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.branora.app.CallRecordActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.model.DateIndex;
import com.branora.qgjzqqt.model.MessageParser;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest extends RecordsCase {

	/**
	 * Reads, through Robolectric's drawable shadow, the resource the type image was created from,
	 * so it can be compared with an R.drawable id.
	 */
	static int icon(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.typeimage)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void callTypeAndDurationDecideTheRowText() throws Exception {
		rows("calls").clear();
		// Fields are split by "!". The second field and the duration pick the text: 1 with a zero
		// duration gives the first text, while 2, or 3 even with ten seconds, gives the second. A
		// nonzero duration drops its zero parts, so 01:00:05 reads 01时05秒 with no minutes.
		rows("calls").addAll(Arrays.asList("1!1!2014-05-01 08:00!00:00:00", "2!2!2014-05-01 08:01!00:00:00",
				"3!3!2014-05-01 08:02!00:00:10", "4!2!2014-05-01 08:03!01:00:05", "5!1!2014-05-01 08:04!00:00:07"));
		CallRecordActivity a = open(CallRecordActivity.class);
		ListView list = a.findViewById(R.id.listview);
		waitForRows(list, 5);
		String[] texts = {"已拒接", "未接通", "未接通", "通话时长:01时05秒", "通话时长:07秒"};
		// A zero entry leaves that row's icon unchecked.
		int[] icons = {R.drawable.icon_dialout, R.drawable.icon_dialout, R.drawable.icon_dialout, 0, R.drawable.icon_dialin};
		for (int i = 0; i < 5; i++) {
			View row = row(list, i);
			assertEquals(texts[i], text(row, R.id.talkingLong));
			if (icons[i] != 0) {
				assertEquals(icons[i], icon(row));
			}
		}
	}

	@Test
	public void pagingStopsAtTheEndUntilTheListIsScrolledAway() throws Exception {
		CallRecordActivity a = open(CallRecordActivity.class);
		ListView list = a.findViewById(R.id.listview);
		waitForRows(list, 10);
		scrollToEnd(a, list);
		waitForRows(list, 12);
		scrollToEnd(a, list);
		// The empty page answering the second scroll brings this toast, and the count stays at 12.
		waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, count(list));
		scrollToEnd(a, list);
		assertEquals(0, sent("10@#@31@40"));
		// Reporting the first visible row as 0 is the scroll away from the end that lets paging
		// resume, so the next scroll asks for rows 31 to 40.
		a.onScroll(list, 0, 1, list.getCount());
		scrollToEnd(a, list);
		waitFor(() -> sent("10@#@31@40") == 1);
	}

	@Test
	public void messagesGroupByPhoneInTheOrderFirstSeen() {
		new MessageParser();
		// The store is static and shared, so earlier messages would otherwise join these groups.
		MessageParser.getStore().clear();
		// Records are split by "@" and fields by "!", and short!C has too few fields to be kept. A
		// stays first although it reappears after B. The third field 1, 2 or 3 gives 已读, 未读 or 已发,
		// and the content loses its parentheses.
		MessageParser.parseMessages("[201405010000000,20,1!A!1!t1!(a)!@2!B!3!t2!(b)!@short!C@3!A!2!t3!(c)!]");
		LinkedHashMap byPhone = MessageParser.getStore().groupByPhone();
		assertEquals(Arrays.asList("A", "B"), Arrays.asList(byPhone.keySet().toArray()));
		List<Map<String, String>> a = (List<Map<String, String>>) byPhone.get("A");
		assertEquals("已读", a.get(0).get("type"));
		assertEquals("c", a.get(1).get("context"));
		assertEquals("未读", a.get(1).get("type"));
		assertEquals("已发", ((List<Map<String, String>>) byPhone.get("B")).get(0).get("type"));
	}

	@Test
	public void pagesGroupByDayKeepingWhatCameBeforeABadTime() {
		new DateIndex();
		DateIndex.clearIndex();
		// x!y is skipped and the batch still returns 0, while u3 joins the 2014-05-01 day that u1
		// opened. In the next batch the unparsable time "yesterday" makes it return -1, keeping u4
		// before it and dropping u6 after it.
		assertEquals(0, DateIndex.buildIndex("[1,14,1!u1!2014-05-01 08:00@2!u2!2014-05-02 09:00@x!y@3!u3!2014-05-01 23:59]"));
		assertEquals(-1, DateIndex.buildIndex("[1,14,4!u4!2014-05-02 10:00@5!u5!yesterday@6!u6!2014-05-03 10:00]"));
		LinkedHashMap days = DateIndex.getIndex();
		assertEquals(Arrays.asList("2014-05-01", "2014-05-02"), Arrays.asList(days.keySet().toArray()));
		assertEquals(Arrays.asList("u1", "u3"), days.get("2014-05-01"));
		assertEquals(Arrays.asList("u2", "u4"), days.get("2014-05-02"));
	}
}
