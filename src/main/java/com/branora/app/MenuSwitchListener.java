/*
 * Reacts to a menu row's switch by moving that row's function code between the selected and
 * unselected name lists. It then writes both lists into the module settings and passes them to the
 * settings cache.
 */
package com.branora.app;

import com.branora.app.tools.ResultCallback;

final class MenuSwitchListener implements ResultCallback {
	private final int position;
	final MenuSettingAdapter adapter;

	MenuSwitchListener(MenuSettingAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onResult(boolean result) {
		if (result) {
			// Inserts just before the current last element, which keeps the existing last entry at
			// the end; on an empty list the index is -1 and add throws IndexOutOfBoundsException.
			adapter.activity.selectedNames.add(adapter.activity.selectedNames.size() - 1, new StringBuilder(String.valueOf(position)).toString());
			adapter.activity.unselectedNames.remove(new StringBuilder(String.valueOf(position)).toString());
		} else {
			adapter.activity.selectedNames.remove(new StringBuilder(String.valueOf(position)).toString());
			adapter.activity.unselectedNames.add(new StringBuilder(String.valueOf(position)).toString());
		}
		adapter.activity.moduleSettings.openMenuList = adapter.activity.selectedNames.toString();
		// An empty unselected list is stored as null rather than as the string of an empty list.
		adapter.activity.moduleSettings.closeMenuList = adapter.activity.unselectedNames.isEmpty() ? null : adapter.activity.unselectedNames.toString();
		adapter.activity.settingsCache.update(adapter.activity.moduleSettings);
	}
}
