package com.branora.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branora.StandInCase;
import com.branora.app.LoginActivity;
import com.branora.app.R;
import com.branora.app.WelcomeMainActivity;
import com.branora.app.tools.UserDatabase;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Logged out, past the guide, each test with its own database. */
public abstract class StartCase extends StandInCase {

	@Before
	public void logOut() {
		AppState.getInstance();
		AppState.reset();
		Commands.resetFlags();
		prefs().putFlag("notFirstStart", true);
		prefs().putFlag("notFirstUse", true);
	}

	@After
	public void closeDatabase() throws Exception {
		// each test its own database: close lets the next getInstance open a new one
		java.lang.reflect.Field db = UserDatabase.class.getDeclaredField("instance");
		db.setAccessible(true);
		if (db.get(null) != null) {
			UserDatabase.close();
		}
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
