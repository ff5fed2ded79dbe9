package com.branora.start;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.branora.app.LoginActivity;
import com.branora.app.R;
import com.branora.app.WelcomeMainActivity;
import com.branora.app.tools.UserDatabase;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A fresh stand-in server per test with the app pointed at it, logged out, past the guide. */
public abstract class StartCase {
	StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		HttpApiClient.serverUrl = server.url();
		AppState.getInstance();
		AppState.reset();
		AppState.getInstance().enabled = true;
		Commands.resetFlags();
		prefs().putFlag("notFirstStart", true);
		prefs().putFlag("notFirstUse", true);
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
		// each test its own database: UserDatabase keeps the first one it opened
		java.lang.reflect.Field db = UserDatabase.class.getDeclaredField("instance");
		db.setAccessible(true);
		if (db.get(null) != null) {
			UserDatabase.close();
			db.set(null, null);
		}
	}

	static PreferenceStore prefs() {
		return new PreferenceStore(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper until the condition holds: background work posts its results there. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	static String toast() {
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** The class of the activity a started last. */
	static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** Starts the activity a started last, as Android would. */
	static <T extends Activity> T open(Activity a, Class<T> type) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** From the home screen's login tile, signs in with the stand-in's account. */
	static LoginActivity logIn() throws InterruptedException {
		WelcomeMainActivity home = Robolectric.buildActivity(WelcomeMainActivity.class).setup().get();
		home.findViewById(R.id.login_text).performClick();
		LoginActivity login = open(home, LoginActivity.class);
		type(login, R.id.main_card_num, "13900000000");
		type(login, R.id.password, "123456");
		login.findViewById(R.id.login).performClick();
		waitFor(login::isFinishing);
		return login;
	}
}
