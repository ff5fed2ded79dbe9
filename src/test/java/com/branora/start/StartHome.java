package com.branora.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branora.app.WelcomeMainActivity;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Starts the app as a device would, under Robolectric: the stand-in server, the server address
 * pointed at it, then the launcher WelcomeMainActivity, and prints what its screen shows. Not part
 * of the test run; started alone with {@code mvn -B test -Dtest=StartHome}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

	@Test
	public void start() throws Exception {
		StandInServer server = StandInServer.start(0);
		HttpApiClient.serverUrl = server.url();
		System.out.println("stand-in server at " + server.url());
		// the guide has been seen, so the launcher shows the home screen
		new PreferenceStore(RuntimeEnvironment.getApplication()).putFlag("notFirstStart", true);
		WelcomeMainActivity home = Robolectric.buildActivity(WelcomeMainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("WelcomeMainActivity shows:");
		print(home.getWindow().getDecorView());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		server.stop();
	}

	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			System.out.println("  [" + ((TextView) v).getText() + "]");
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			if (g.getClass().getSimpleName().equals("MyViewPager")) {
				System.out.println("  <banner carousel>");
			}
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i));
			}
		}
	}
}
