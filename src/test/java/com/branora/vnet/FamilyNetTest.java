/*
 * Runs the family-network screens against the test server. VnetFamilyActivity loads the caller's
 * family, VnetHomeActivity shows and edits it, and the business, deal-list, add, edit and
 * relationship screens create families and members. A screen started for a result is built by hand
 * from its caller's started intent, and its result goes back through receiveResult. Server state
 * is read from the families and members maps. Handlers keyed by strings such as "105" are swapped
 * to make a reply fail or to hold it back. The FamilyNetInfo singleton and PREF_KEY_HAS_FAMILY_NET
 * are checked as the app's copy of that state.
 */
package com.branora.vnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.FamilyNetInfo;
import com.branora.qgjzqqt.model.MemberInfo;
import com.branora.qgjzqqt.net.AppConstants;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.qgjzqqt.vnet.VnetAddMemberActivity;
import com.branora.qgjzqqt.vnet.VnetAgreenMentActivity;
import com.branora.qgjzqqt.vnet.VnetBusinessActivity;
import com.branora.qgjzqqt.vnet.VnetDealListActivity;
import com.branora.qgjzqqt.vnet.VnetEditMemberActivity;
import com.branora.qgjzqqt.vnet.VnetFamilyActivity;
import com.branora.qgjzqqt.vnet.VnetHomeActivity;
import com.branora.qgjzqqt.vnet.VnetRelationShipActivity;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The family network: open, create, edit the home, add, edit and delete a member, disband. */
@RunWith(RobolectricTestRunner.class)
public class FamilyNetTest extends VnetCase {
	/**
	 * The family account is "F" followed by the owner's number, the same form the created family
	 * "F13700000001" takes.
	 */
	static final String OWNER = "13900000002", FAMILY = "F13900000002";

	/** The first load marks the network set up; the build button then opens the home screen. */
	static VnetHomeActivity home(String number) throws InterruptedException {
		VnetFamilyActivity f = family(number);
		// Waiting on the flag, not on the button, makes sure the load has finished before
		// build_home is clicked.
		waitFor(() -> new PreferenceStore(f).getFlag(AppConstants.PREF_KEY_HAS_FAMILY_NET));
		click(f, R.id.build_home);
		return next(f, VnetHomeActivity.class);
	}

	static ListView members(VnetHomeActivity h) {
		return (ListView) h.findViewById(R.id.listview);
	}

	static VnetEditMemberActivity edit(VnetHomeActivity h, int member) throws InterruptedException {
		// Position is member + 1 because the list holds one row more than there are members, as
		// the creation test's count minus one shows.
		members(h).performItemClick(null, member + 1, 0);
		return next(h, VnetEditMemberActivity.class);
	}

	static VnetBusinessActivity business() {
		// This session number has no family, so the business screen applies as someone without
		// one.
		AppState.getInstance().setSessionId("13700000001");
		return Robolectric.setupActivity(VnetBusinessActivity.class);
	}

	@Test
	public void openingLoadsTheFamilyAndTheButtonShowsTheHome() throws Exception {
		VnetFamilyActivity f = family(OWNER);
		waitFor(() -> new PreferenceStore(f).getFlag(AppConstants.PREF_KEY_HAS_FAMILY_NET));
		assertEquals(f.getString(R.string.home_set), text(f, R.id.build_home));
		// Loading alone must not open the home screen; only the click does.
		assertNull(shadowOf(f).getNextStartedActivity());
		click(f, R.id.build_home);
		VnetHomeActivity h = next(f, VnetHomeActivity.class);
		assertEquals(OWNER, text(h, R.id.master_num));
		assertEquals("李家", text(h, R.id.home_nick));
		assertEquals("福州市台江区", text(h, R.id.home_addr));
		assertEquals("家庭网5元套餐", text(h, R.id.combo_name));
		ListView list = members(h);
		// Three rows: the extra row plus the two members.
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("儿子", ((android.widget.TextView) row.findViewById(R.id.memberName)).getText().toString());
		assertEquals(View.VISIBLE, h.findViewById(R.id.right_layout).getVisibility());
	}

	@Test
	public void aNumberWithoutFamilyIsOfferedTheApplication() throws Exception {
		VnetFamilyActivity f = family("13700000001");
		// The button switching to the build_home text is the sign that no family was found.
		waitFor(() -> f.getString(R.string.build_home).equals(text(f, R.id.build_home)));
		click(f, R.id.build_home);
		assertEquals(VnetBusinessActivity.class.getName(),
				shadowOf(f).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFamilyIsCreatedWithThePickedPlan() throws Exception {
		VnetBusinessActivity b = business();
		click(b, R.id.agreenment);
		assertEquals(VnetAgreenMentActivity.class.getName(),
				shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		click(b, R.id.combo_layout);
		VnetDealListActivity d = Robolectric.buildActivity(VnetDealListActivity.class,
				shadowOf(b).getNextStartedActivityForResult().intent).setup().get();
		ExpandableListView deals = (ExpandableListView) d.findViewById(R.id.expandableListView);
		// The plans load after the screen opens, so the test polls until both groups are there.
		waitFor(() -> deals.getExpandableListAdapter().getGroupCount() == 2);
		deals.expandGroup(0);
		// With group 0 expanded, flat position 0 is its header, 1 its first plan and 2 its second,
		// the plan the next assert names.
		deals.performItemClick(null, 2, 0);
		assertTrue(d.isFinishing());
		Intent picked = shadowOf(d).getResultIntent();
		// A new intent for the deal list matches the one the button started, which is how
		// receiveResult finds its request code.
		shadowOf(b).receiveResult(new Intent(b, VnetDealListActivity.class), shadowOf(d).getResultCode(), picked);
		assertEquals("家庭网10元套餐", text(b, R.id.deal_name));

		type(b, R.id.home_nick, "王家");
		type(b, R.id.home_addr, "福州市鼓楼区");
		((CheckBox) b.findViewById(R.id.agreenmentCheckbox)).setChecked(true);
		click(b, R.id.build_home);
		VnetHomeActivity h = next(b, VnetHomeActivity.class);
		assertTrue(b.isFinishing());
		assertEquals("建家成功", ShadowToast.getTextOfLatestToast());
		assertEquals("王家", text(h, R.id.home_nick));
		assertEquals("家庭网10元套餐", text(h, R.id.combo_name));
		// Subtracting the extra row leaves one member, the creator.
		assertEquals(1, members(h).getAdapter().getCount() - 1);
		// The server's stored record is owner, nickname, address and the chosen deal id 102.
		assertEquals("[13700000001, 王家, 福州市鼓楼区, 102]",
				Arrays.toString(server.families.get("F13700000001")));
		assertTrue(new PreferenceStore(b).getFlag(AppConstants.PREF_KEY_HAS_FAMILY_NET));
	}

	@Test
	public void failedFamilyRequestsCloseTheirDialogAndSaySo() throws Exception {
		// A null answer to "101" makes the plan list fail with the generic error toast.
		server.handlers.put("101", r -> null);
		Robolectric.setupActivity(VnetDealListActivity.class);
		waitForToast("应用异常，请稍候再试！");
		VnetBusinessActivity b = business();
		click(b, R.id.combo_layout);
		shadowOf(b).receiveResult(new Intent(b, VnetDealListActivity.class), 1,
				new Intent().putExtra("option_deal_id", "102").putExtra("option_deal_name", "家庭网10元套餐"));
		type(b, R.id.home_nick, "王家");
		type(b, R.id.home_addr, "福州市鼓楼区");
		((CheckBox) b.findViewById(R.id.agreenmentCheckbox)).setChecked(true);
		// put returns the previous handler, which is kept so that creation can be restored
		// afterwards.
		StandInServer.Handler create = server.handlers.put("107", r -> "{\"code\":\"1\",\"resp_desc\":\"建家失败\"}");
		click(b, R.id.build_home);
		waitForToast("建家失败");
		// After a failed creation the progress dialog must be closed, not left showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		server.handlers.put("107", create);
		// With creation restored, a failing "103" must also end with the dialog closed.
		server.handlers.put("103", r -> null);
		click(b, R.id.build_home);
		waitForToast("应用异常，请稍候再试！");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backWhileTheMembersLoadLeavesTheHomeUnopened() throws Exception {
		VnetFamilyActivity f = family(OWNER);
		waitFor(() -> new PreferenceStore(f).getFlag(AppConstants.PREF_KEY_HAS_FAMILY_NET));
		// The latch shows that the member request reached the server, and the semaphore holds its
		// reply until back has been pressed.
		CountDownLatch asked = new CountDownLatch(1);
		Semaphore answer = new Semaphore(0);
		StandInServer.Handler members = server.handlers.get("105");
		server.handlers.put("105", r -> {
			asked.countDown();
			answer.acquireUninterruptibly();
			return members.answer(r);
		});
		click(f, R.id.build_home);
		waitFor(() -> asked.getCount() == 0);
		// Back on the progress dialog finishes the family screen while the request is still
		// pending.
		ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(f.isFinishing());
		// Waits until the AsyncTask pool completes one more task, then idles the main looper so
		// the late reply is fully handled; no home screen may open.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long done = pool.getCompletedTaskCount();
		answer.release();
		waitFor(() -> pool.getCompletedTaskCount() > done);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(f).getNextStartedActivity());
	}

	@Test
	public void theApplicationNeedsAllItsFields() throws Exception {
		VnetBusinessActivity b = business();
		// The checks come in a fixed order, each with its own toast: the fields, then the
		// agreement, then the plan.
		click(b, R.id.build_home);
		assertEquals("请完善您的提交资料！", ShadowToast.getTextOfLatestToast());
		type(b, R.id.home_nick, "王家");
		type(b, R.id.home_addr, "福州");
		click(b, R.id.build_home);
		assertEquals("请阅读并同意家庭网在线协议！", ShadowToast.getTextOfLatestToast());
		((CheckBox) b.findViewById(R.id.agreenmentCheckbox)).setChecked(true);
		click(b, R.id.build_home);
		assertEquals("请选择家庭套餐！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.received.isEmpty());
	}

	@Test
	public void theOwnerSavesTheNicknameAndAddress() throws Exception {
		VnetHomeActivity h = home(OWNER);
		type(h, R.id.home_nick, "李府");
		type(h, R.id.home_addr, "福州市晋安区");
		click(h, R.id.right_layout);
		waitForToast("修改成功！");
		// Index 1 of a family record is its nickname.
		assertEquals("李府", server.families.get(FAMILY)[1]);
		assertEquals("福州市晋安区", FamilyNetInfo.getInstance().address);
	}

	@Test
	public void theOwnerAddsAMember() throws Exception {
		VnetHomeActivity h = home(OWNER);
		click(h, R.id.add_member);
		VnetAddMemberActivity a = next(h, VnetAddMemberActivity.class);
		click(a, R.id.relation_layout);
		VnetRelationShipActivity r = Robolectric.buildActivity(VnetRelationShipActivity.class,
				shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
		ListView relations = (ListView) r.findViewById(R.id.listview);
		assertEquals(19, relations.getCount());
		// Row 10 of the 19 relations is picked, and it also checks radiobutton2 on the add screen.
		relations.performItemClick(relations.getAdapter().getView(10, null, relations), 10, 0);
		shadowOf(a).receiveResult(new Intent(a, VnetRelationShipActivity.class), 1, shadowOf(r).getResultIntent());
		assertEquals("女儿", text(a, R.id.relationName));
		assertTrue(((RadioButton) a.findViewById(R.id.radiobutton2)).isChecked());
		type(a, R.id.mobile, "13700000005");
		type(a, R.id.member_name, "小红");
		click(a, R.id.add_member);
		waitFor(a::isFinishing);
		assertEquals("添加家庭成员成功", ShadowToast.getTextOfLatestToast());
		// The new member is stored third, after the two existing ones, as number, name, "1" and
		// "30".
		String[] added = server.members.get(FAMILY).get(2);
		assertEquals("[13700000005, 小红, 1, 30]", Arrays.toString(Arrays.copyOf(added, 4)));
		MemberInfo m = (MemberInfo) FamilyNetInfo.getInstance().members.get(2);
		assertTrue(m.inureTime.matches("\\d{12}"));
	}

	@Test
	public void aMemberIsEditedThenDeleted() throws Exception {
		VnetHomeActivity h = home(OWNER);
		VnetEditMemberActivity e = edit(h, 1);
		assertEquals("儿子", text(e, R.id.relation_name));
		assertEquals("13800000003", text(e, R.id.tel_num));
		// The effect date is shown as year-month-day hours:minutes.
		assertTrue(text(e, R.id.effect_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertTrue(((RadioButton) e.findViewById(R.id.radiobutton1)).isChecked());
		type(e, R.id.member_name, "小刚刚");
		click(e, R.id.right_layout);
		waitFor(e::isFinishing);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("小刚刚", server.members.get(FAMILY).get(1)[1]);

		e = edit(h, 1);
		assertEquals("小刚刚", text(e, R.id.member_name));
		click(e, R.id.del_member);
		// Confirming the dialog sends the delete, after which one member remains on both the
		// server and the client.
		clickDialog(R.id.positiveView);
		waitFor(e::isFinishing);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.members.get(FAMILY).size());
		assertEquals(1, FamilyNetInfo.getInstance().members.size());
	}

	@Test
	public void theOwnerDisbandsTheFamily() throws Exception {
		VnetHomeActivity h = home(OWNER);
		// The delete button is hidden on member 0's edit screen.
		assertEquals(View.GONE, edit(h, 0).findViewById(R.id.del_member).getVisibility());
		click(h, R.id.cancle_vnet);
		clickDialog(R.id.positiveView);
		waitFor(h::isFinishing);
		assertEquals("解散成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.families.isEmpty());
		assertNull(FamilyNetInfo.getInstance().familyAccount);
		// Disbanding empties the server, clears the account and resets the preference flag.
		assertFalse(new PreferenceStore(h).getFlag(AppConstants.PREF_KEY_HAS_FAMILY_NET));
	}

	@Test
	public void onlyTheOwnerEditsTheFamilyAddsOrDisbands() throws Exception {
		// Viewed by member 13800000003, editing is hidden, position 1 is disabled and position 2,
		// that member's own row, is enabled.
		VnetHomeActivity h = home("13800000003");
		assertEquals(View.GONE, h.findViewById(R.id.right_layout).getVisibility());
		assertFalse(h.findViewById(R.id.home_nick).isEnabled());
		ListView list = members(h);
		assertFalse(list.getAdapter().isEnabled(1));
		assertTrue(list.getAdapter().isEnabled(2));
		click(h, R.id.add_member);
		assertEquals("只有户主才有权限添加！", ShadowToast.getTextOfLatestToast());
		click(h, R.id.cancle_vnet);
		assertEquals("只有户主才有权限解散！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(h).getNextStartedActivity());
	}

	@Test
	public void aFamilyHoldsAtMostNineMembers() throws Exception {
		// Seven more members on top of the two existing ones make nine, so adding is refused
		// before any screen opens.
		for (int i = 0; i < 7; i++) {
			server.addMember(FAMILY, "1370000001" + i, "成员" + i, "0", "99");
		}
		VnetHomeActivity h = home(OWNER);
		click(h, R.id.add_member);
		assertEquals("家庭成员已达上限，最多允许添加9个。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(h).getNextStartedActivity());
	}
}
