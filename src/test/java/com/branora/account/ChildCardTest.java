/*
 * Tests switching the current card on the card list screen after logInWithCards. chooseAndSave
 * taps a row's image and then save. The tests check that the selected index and the client token
 * follow the saved card. They also check that a failed switch restores the first card's token and
 * that saving the card already current sends nothing.
 */
package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.branora.app.ChangeChirdCardActivity;
import com.branora.app.ChildInfoActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.net.HttpApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Switching the current card (ChangeChirdCardActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChildCardTest extends StandInBase {

	@Before
	public void logIn() {
		logInWithCards();
	}

	/**
	 * row counts from the top of the list. image_layout picks that card and right_layout saves.
	 */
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
		// Any toast ends the wait, as its text is not checked. The token and selection must then
		// be the first card's again.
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
}
