package com.branora.vnet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branora.StandInCase;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.FamilyNetInfo;
import com.branora.qgjzqqt.vnet.VnetFamilyActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

/** No family loaded yet. */
public abstract class VnetCase extends StandInCase {

	@Before
	public void forgetFamily() {
		FamilyNetInfo.instance = null;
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
