/*
 * Tests the child info screen opened for card 0. Editing a field updates its label and sends a
 * service 17 request carrying the card's profile, which the server stores. With the demo flag set,
 * edits only change the label. The sync button reports success for the signed-in card and failure
 * once the token names another number.
 */
package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branora.app.ChildInfoActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The child info screen: its profile fields edited and sent, and the terminal sync. */
@RunWith(RobolectricTestRunner.class)
public class ChildInfoTest extends StandInBase {

	@Before
	public void logIn() {
		logInWithCards();
	}

	static ChildInfoActivity info() {
		return Robolectric.buildActivity(ChildInfoActivity.class, new Intent().putExtra("index", 0)).setup().get();
	}

	@Test
	public void editedChildNameIsSentWithTheCardsProfile() {
		ChildInfoActivity a = info();
		assertEquals("13800000001", text(a, R.id.child_number));
		edit(a, R.id.relative_name, "小红红");
		assertEquals("小红红", text(a, R.id.child_name));
		// The name is the third @-separated field of the request payload and the sixth field of
		// the profile the server keeps.
		assertTrue(lastRequest(17).contains(",17,13800000001@0@小红红@"));
		assertEquals("小红红", server.d("13800000001").get("profile").split("@")[5]);
		// With isexperience on, the next edit changes only the label. The unchanged request count
		// shows nothing was sent.
		new PreferenceStore(a).putFlag("isexperience", true);
		int sent = server.received.size();
		edit(a, R.id.relative_school, "实验小学");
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
