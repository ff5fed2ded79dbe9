package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.branora.app.ChangeChirdCardActivity;
import com.branora.app.ChildInfoActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Switching the current card and the child info screen. */
@RunWith(RobolectricTestRunner.class)
public class ChildCardTest extends StandInTest {

	@Before
	public void logIn() {
		List<UserProfile> cards = new ArrayList<UserProfile>();
		for (String number : new String[] {"13800000001", "13800000002", "13700000009"}) {
			UserProfile p = new UserProfile();
			p.setUserId(number);
			p.parseProfile("[1,18," + server.d(number).getOrDefault("profile", number + "@@@@@@@@@") + "]");
			cards.add(p);
		}
		AppState.getInstance().setSessionId("13900000000");
		AppState.getInstance().setResults(cards);
		AppState.getInstance().setSelectedIndex(0);
		HttpApiClient.getInstance().setToken("13800000001");
	}

	static ChangeChirdCardActivity chooseAndSave(int row) {
		ChangeChirdCardActivity a = Robolectric.setupActivity(ChangeChirdCardActivity.class);
		ListView list = a.findViewById(R.id.listview);
		list.getChildAt(row).findViewById(R.id.image_layout).performClick();
		click(a, R.id.right_layout);
		return a;
	}

	@Test
	public void savingAnotherCardMakesItCurrent() throws Exception {
		chooseAndSave(1);
		waitForToast("保存成功！");
		assertEquals(1, AppState.getInstance().getSelectedIndex());
		assertEquals("13800000002", HttpApiClient.getInstance().getToken());
	}

	@Test
	public void failedSwitchPutsTheTokenBack() throws Exception {
		chooseAndSave(2);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("13800000001", HttpApiClient.getInstance().getToken());
		assertEquals(0, AppState.getInstance().getSelectedIndex());
	}

	@Test
	public void savingTheCurrentCardSendsNothingAndTheTextOpensItsInfo() {
		ChangeChirdCardActivity a = chooseAndSave(0);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.received.isEmpty());
		((ListView) a.findViewById(R.id.listview)).getChildAt(1).findViewById(R.id.text_layout).performClick();
		Intent info = next(a);
		assertEquals(ChildInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(1, info.getIntExtra("index", -1));
	}

	static ChildInfoActivity info() {
		return Robolectric.buildActivity(ChildInfoActivity.class, new Intent().putExtra("index", 0)).setup().get();
	}

	@Test
	public void editedChildNameIsSentWithTheCardsProfile() {
		ChildInfoActivity a = info();
		assertEquals("13800000001", text(a, R.id.child_number));
		MyInfoTest.edit(a, R.id.relative_name, "小红红");
		assertEquals("小红红", text(a, R.id.child_name));
		assertTrue(lastRequest(17).contains(",17,13800000001@0@小红红@"));
		assertEquals("小红红", server.d("13800000001").get("profile").split("@")[5]);
		new PreferenceStore(a).putFlag("isexperience", true);
		int sent = server.received.size();
		MyInfoTest.edit(a, R.id.relative_school, "实验小学");
		assertEquals("实验小学", text(a, R.id.child_school));
		assertEquals(sent, server.received.size());
	}

	@Test
	public void syncReportsTheTerminalsState() throws Exception {
		ChildInfoActivity a = info();
		click(a, R.id.datasyc);
		waitForToast(a.getString(R.string.ter_syc));
		HttpApiClient.getInstance().setToken("13700000009");
		click(a, R.id.datasyc);
		waitForToast("终端同步失败！");
	}
}
