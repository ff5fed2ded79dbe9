package com.branora.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branora.StandInCase;
import com.branora.app.EditTextActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.HttpApiClient;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account screens' helpers: dialogs, popups, editors and a login with cards. */
public abstract class StandInBase extends StandInCase {

	static void waitForDialog(String message) throws InterruptedException {
		waitFor(() -> message.equals(dialogMessage()));
		assertEquals(message, dialogMessage());
	}

	/** The message of the newest dialog (the app's dialogs show it in R.id.message). */
	static String dialogMessage() {
		Dialog d = ShadowDialog.getLatestDialog();
		TextView message = d == null ? null : (TextView) d.findViewById(R.id.message);
		return message == null ? null : message.getText().toString();
	}

	/** The newest popup window's content. */
	static View popup() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p == null ? null : p.getContentView();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Opens the row's editor, types and saves there, and hands its result back as Android does. */
	static EditTextActivity edit(Activity a, int row, String value) {
		click(a, row);
		Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
		EditTextActivity e = Robolectric.buildActivity(EditTextActivity.class, i).setup().get();
		type(e, R.id.edittext, value);
		click(e, R.id.right_layout);
		shadowOf(a).receiveResult(i, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
		return e;
	}

	/** Two cards known to the stand-in and one it does not know, the first one current. */
	void logInWithCards() {
		List<UserProfile> cards = new ArrayList<UserProfile>();
		for (String number : new String[] {"13800000001", "13800000002", "13700000009"}) {
			UserProfile p = new UserProfile();
			p.parseProfile("[1,18," + server.d(number).getOrDefault("profile", number + "@@@@@@@@@") + "]");
			cards.add(p);
		}
		AppState.getInstance().setSessionId("13900000000");
		AppState.getInstance().setResults(cards);
		AppState.getInstance().setSelectedIndex(0);
		HttpApiClient.getInstance().setToken("13800000001");
	}
}
