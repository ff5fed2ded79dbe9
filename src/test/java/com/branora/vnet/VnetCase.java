package com.branora.vnet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.LoginSession;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.vnet.VnetFamilyActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A fresh stand-in server per test with the app pointed at it, and no family loaded yet. */
public abstract class VnetCase {
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		HttpApiClient.serverUrl = server.url();
		HttpApiClient.getInstance().setToken("13800000001");
		LoginSession.instance = null;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds: background work posts its results there. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void clickDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits for a to start an activity of the type (skipping others), then starts it as Android would. */
	static <T extends Activity> T next(Activity a, Class<T> type) throws InterruptedException {
		Intent[] i = new Intent[1];
		waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null
				&& i[0].getComponent().getClassName().equals(type.getName()));
		return Robolectric.buildActivity(type, i[0]).setup().get();
	}

	/** Opens the family network as the number, the way the home screen's tile does. */
	static VnetFamilyActivity family(String number) {
		AppState.getInstance().setSessionId(number);
		return Robolectric.setupActivity(VnetFamilyActivity.class);
	}
}
