package com.branora.records;

import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and TabActivity run their own code (Robolectric's shadows keep the tab indicators
 * out of the TabWidget); a tab's Intent content is recorded in {@link #intents} and shown as an
 * empty view, as Robolectric cannot start an activity inside another.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	static final List<Intent> intents = new ArrayList<Intent>();

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
		@RealObject
		TabHost.TabSpec spec;

		@Implementation
		protected TabHost.TabSpec setContent(Intent intent) {
			intents.add(intent);
			return spec.setContent(tag -> new View(RuntimeEnvironment.getApplication()));
		}
	}

	@Implements(TabActivity.class)
	public static class Tabs extends ShadowActivityGroup {
	}
}
