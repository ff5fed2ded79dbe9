/*
 * Tests the settings screen and the pages it opens. The update check sends a service 36 request
 * with the current version, and the server's version decides between the up-to-date message and
 * the upgrade prompt. checkForUpdate is checked against a table of versions. Other tests check
 * each settings row's page and the download, feedback and about links. They also check the
 * statement list keeping one group open and the answers in the question list. The number report is
 * sent with the main number only when a session exists, the text is non-empty and it holds no
 * listed word.
 */
package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.branora.app.AboutActivity;
import com.branora.app.BaokongActivity;
import com.branora.app.DeclarationActivity;
import com.branora.app.QuestionActivity;
import com.branora.app.R;
import com.branora.app.SettingActivity;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.net.UpdateChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, the update check, about, the statement and question pages, and the number report. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandInBase {

	@Test
	public void updateCheckWhenCurrentSaysSo() {
		SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
		click(a, R.id.checkupdate_layout);
		// The payload carries the app's version 1.0 prefixed with v. At the server's default
		// version the dialog reports that no update is needed.
		assertTrue(lastRequest(36).endsWith(",36,v1.0]"));
		assertEquals("已是最新版,无需更新!", dialogMessage());
	}

	@Test
	public void updateCheckWhenNewerDownloadsAndRefusesAPackageOfAnotherSigner() throws Exception {
		server.version = "1.1";
		SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
		click(a, R.id.checkupdate_layout);
		assertEquals("检测有新版本，是否立即升级！", dialogMessage());
		clickDialog(R.id.positiveView);
		// Accepting downloads the package from the server, and the install fails, ending in the
		// failure dialog.
		waitForDialog("安装升级文件失败");
	}

	@Test
	public void versionsAreComparedPartByPartAsNumbers() {
		SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
		// Each version is compared with the app's 1.0 field by field as integers. 1.0.0 equals it,
		// so it is not newer. 1.0.1 is newer by its third field. 0.10 is older because 0 < 1, even
		// though 10 > 9. 2 is newer by its first field and 1.1 by its second.
		String[] versions = {"0.9", "1.0.0", "1.0.1", "0.10", "2", "1.1"};
		boolean[] newer = {false, false, true, false, true, true};
		for (int i = 0; i < versions.length; i++) {
			server.version = versions[i];
			// Passing the version as the assert message makes a failure name its case.
			assertEquals(versions[i], newer[i], UpdateChecker.checkForUpdate(a));
		}
	}

	@Test
	public void settingsOpenTheirPagesAndThePowerWarning() {
		SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
		int[] rows = {R.id.statement_layout, R.id.guide_layout, R.id.about_layout, R.id.baokong};
		Class<?>[] pages = {DeclarationActivity.class, QuestionActivity.class, AboutActivity.class,
				BaokongActivity.class};
		for (int i = 0; i < rows.length; i++) {
			click(a, rows[i]);
			assertEquals(pages[i].getName(), next(a).getComponent().getClassName());
		}
		// The student client row asks first, and only the dialog's confirm starts a VIEW intent
		// for the download URL.
		click(a, R.id.dl_student_client);
		clickDialog(R.id.positiveView);
		Intent download = next(a);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(a.getString(R.string.student_client_url), download.getDataString());
		click(a, R.id.feedback_layout);
		// The feedback dialog's image starts a tel: link to the hotline number from resources.
		clickDialog(R.id.imageview);
		assertEquals("tel:" + a.getString(R.string.kfrx_phone), next(a).getDataString());
	}

	@Test
	public void aboutShowsTheVersionAndOpensTheWebsite() {
		AboutActivity a = Robolectric.setupActivity(AboutActivity.class);
		assertEquals(a.getString(R.string.home_title) + "1.0", text(a, R.id.version));
		click(a, R.id.layout_gfwz);
		assertEquals(a.getString(R.string.gfwz_url), next(a).getDataString());
		click(a, R.id.left_layout);
		assertTrue(a.isFinishing());
	}

	@Test
	public void statementKeepsOneGroupOpen() {
		DeclarationActivity a = Robolectric.setupActivity(DeclarationActivity.class);
		ExpandableListView list = a.findViewById(R.id.expandableListView);
		assertEquals(20, list.getExpandableListAdapter().getGroupCount());
		// Expanding group 3 collapses group 0, so only one group stays open.
		list.expandGroup(0);
		list.expandGroup(3);
		assertFalse(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(3));
	}

	@Test
	public void questionsAnswerEachQuestion() {
		QuestionActivity a = Robolectric.setupActivity(QuestionActivity.class);
		ExpandableListView list = a.findViewById(R.id.expandableListView);
		assertEquals(5, list.getExpandableListAdapter().getGroupCount());
		// Question 5's child is a map whose "text" entry is the fifth string in the responses
		// array.
		assertEquals(a.getResources().getStringArray(R.array.responses)[4],
				((java.util.Map<?, ?>) list.getExpandableListAdapter().getChild(4, 0)).get("text"));
		// a new group row gets the closed look, as a recycled one does
		assertNotNull(list.getExpandableListAdapter().getGroupView(0, false, null, list).getBackground());
	}

	@Test
	public void reportSendsTheTextWithTheMainNumber() throws Exception {
		AppState.getInstance().setSessionId("13900000000");
		BaokongActivity a = Robolectric.setupActivity(BaokongActivity.class);
		type(a, R.id.text, "13700000009 空号");
		click(a, R.id.right_layout);
		waitForToast("添加成功");
		// A successful report clears the text box and adds the text as a row under the main number
		// on the server.
		assertEquals("", text(a, R.id.text));
		assertEquals("[13700000009 空号]", server.rows("13900000000", "reports").toString());
	}

	@Test
	public void reportNeedsAMainNumberTextAndNoIllegalWords() {
		// An empty session number counts as not signed in, and it is checked before the text.
		AppState.getInstance().setSessionId("");
		BaokongActivity a = Robolectric.setupActivity(BaokongActivity.class);
		type(a, R.id.text, "13700000009");
		click(a, R.id.right_layout);
		assertEquals("您必须先登陆才能添加", ShadowToast.getTextOfLatestToast());
		AppState.getInstance().setSessionId("13900000000");
		type(a, R.id.text, "");
		click(a, R.id.right_layout);
		assertEquals("说点什么吧！", ShadowToast.getTextOfLatestToast());
		// One listed word inside other text is enough for the report to be refused.
		type(a, R.id.text, "1370 " + a.getResources().getStringArray(R.array.illegalwords)[0]);
		click(a, R.id.right_layout);
		assertEquals(a.getString(R.string.illegalwarming), ShadowToast.getTextOfLatestToast());
		// None of the three refusals sent a service 116 request.
		assertEquals(null, lastRequest(116));
	}
}
