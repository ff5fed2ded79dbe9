package com.branora.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.branora.app.EditKeyNumberActivity;
import com.branora.app.EditTextActivity;
import com.branora.app.KeyNumberActivity;
import com.branora.app.MessageActivity;
import com.branora.app.PhraseActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.model.PeriodSelection;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Key numbers, phrases and message settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends NumbersCase {

	@Test
	public void keyNumbersLoadAndAnEditedRowIsSaved() throws Exception {
		KeyNumberActivity a = Robolectric.setupActivity(KeyNumberActivity.class);
		// The rows fill only after the load reply is handled.
		waitFor(() -> text(a, R.id.num_sos).length() > 0);
		assertEquals("13900000000", text(a, R.id.num_sos));
		assertEquals("妈妈", text(a, R.id.name_2));
		click(a, R.id.teacher_layout);
		// open() starts the editor from the queued intent and leaves that intent for answer().
		EditKeyNumberActivity e = open(a, EditKeyNumberActivity.class);
		assertEquals("老师", text(e, R.id.name));
		type(e, R.id.name, "班主任");
		type(e, R.id.number, "13700000009");
		click(e, R.id.right_layout);
		// The editor reports result code 3, which answer() forwards unchanged.
		assertEquals(3, shadowOf(e).getResultCode());
		answer(a, 3, shadowOf(e).getResultIntent());
		assertEquals("班主任", text(a, R.id.name_3));
		waitForToast("数据更新成功！");
		// The payload is the token, the sos number, then four name@number pairs, with the edited
		// teacher pair in the third slot.
		assertTrue(lastRequest(3).endsWith(",3,13800000001@13900000000@爸爸@13900000000@妈妈@13900000001"
				+ "@班主任@13700000009@奶奶@13700000002]"));
	}

	@Test
	public void keyNumberEditorRefusesShortNamesShortNumbersAndIllegalWords() {
		EditKeyNumberActivity e = Robolectric.buildActivity(EditKeyNumberActivity.class,
				new Intent().putExtra("requestCode", "4")).setup().get();
		// Each case fails one check: a one-character name, a two-digit number, or a name the
		// content check refuses. The screen stays open after each case.
		String[][] cases = {{"王", "13700000001", "名称长度应在2到6位之间"},
				{"奶奶", "12", "号码长度应在3到18位之间"}, {"傻逼", "13700000001", "输入内容含有非法字符，请重新输入！"}};
		for (String[] c : cases) {
			type(e, R.id.name, c[0]);
			type(e, R.id.number, c[1]);
			click(e, R.id.right_layout);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			assertFalse(e.isFinishing());
		}
	}

	static PhraseActivity loadedPhrases() throws InterruptedException {
		PhraseActivity a = Robolectric.setupActivity(PhraseActivity.class);
		ListView list = (ListView) a.findViewById(R.id.listview);
		// The load is done when all 17 phrases are listed.
		waitFor(() -> list.getCount() == 17);
		return a;
	}

	static String phrase(PhraseActivity a, int position) {
		return (String) ((Map) ((ListView) a.findViewById(R.id.listview)).getItemAtPosition(position)).get("phrase");
	}

	/** Taps a phrase row and answers from the text editor with the given text. */
	static void editPhrase(PhraseActivity a, int position, String text) {
		ListView list = (ListView) a.findViewById(R.id.listview);
		list.performItemClick(null, position, 0);
		// peek leaves the intent queued for answer(); its index extra is passed back so the result
		// names the tapped phrase.
		Intent i = shadowOf(a).peekNextStartedActivityForResult().intent;
		answer(a, 2, new Intent().putExtra("resultText", text).putExtra("index", i.getIntExtra("index", -1)));
	}

	@Test
	public void phrasesLoadAndAnEditedPhraseIsSent() throws Exception {
		PhraseActivity a = loadedPhrases();
		assertEquals("我放学了", phrase(a, 2));
		((ListView) a.findViewById(R.id.listview)).performItemClick(null, 2, 0);
		EditTextActivity e = open(a, EditTextActivity.class);
		assertEquals("我放学了", text(e, R.id.edittext));
		type(e, R.id.edittext, "我到家了");
		click(e, R.id.right_layout);
		answer(a, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
		waitForToast("设置成功！");
		assertTrue(lastRequest(15).endsWith(",15,13800000001@2@我到家了]"));
		assertEquals("我到家了", phrase(a, 2));
	}

	@Test
	public void phrasesOver32GbkBytesAreRefused() throws Exception {
		PhraseActivity a = loadedPhrases();
		// Sixteen Chinese characters plus "!" make 16×2+1 = 33 GBK bytes, over 32, so nothing is
		// sent. Ten characters and twelve letters make 20+12 = 32, which is accepted.
		editPhrase(a, 3, "一二三四五六七八九十一二三四五六!");
		assertEquals("常用短语长度最多只能有16个汉字，包括标点符号！", ShadowToast.getTextOfLatestToast());
		assertNull(lastRequest(15));
		editPhrase(a, 3, "一二三四五六七八九十abcdefghijkl");
		waitForToast("设置成功！");
		assertTrue(lastRequest(15).endsWith("@3@一二三四五六七八九十abcdefghijkl]"));
	}

	@Test
	public void messageSettingsLoadWithoutSendingAndEachToggleIsSent() throws Exception {
		// Resets the selection with an empty payload before the screen loads.
		PeriodSelection.loadSelection("[1,18,]");
		MessageActivity a = Robolectric.setupActivity(MessageActivity.class);
		// The loading dialog closes once the load reply is handled.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(PeriodSelection.periods5To7[0]);
		// Loading alone sends no service 64 request.
		assertNull(lastRequest(64));
		// Period 2 was loaded on, so a tap turns it off.
		tap(a.findViewById(R.id.switch4));
		waitFor(() -> lastRequest(64) != null);
		assertTrue(lastRequest(64).endsWith(",64,13800000001@1!5]"));
		Thread.sleep(300); // lets the reply reach the app before the server stops
	}
}
