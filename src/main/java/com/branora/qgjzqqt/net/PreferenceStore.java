/*
 * Stores and reads string and boolean values in one private SharedPreferences file named by
 * AppConstants.PREFERENCE_NAME, fetched from the given Context on every call.
 */
package com.branora.qgjzqqt.net;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
	private Context context;
	public PreferenceStore(Context context) {
		this.context = context;
	}
	public final String getPreference(String key) {
		SharedPreferences settings = 
			context.getSharedPreferences(AppConstants.PREFERENCE_NAME, Context.MODE_PRIVATE);
		// A missing key returns the string "0", not null, so an unset key looks the same as a
		// stored "0".
		String value = settings.getString(key, "0");
		return value;
	}
	public final void putPreference(String key, String value) {
		SharedPreferences settings = 
			context.getSharedPreferences(AppConstants.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously, and its success result is ignored.
		editor.commit();
		return;
	}
	public final void putFlag(String key, boolean flag) {
		SharedPreferences settings = 
			context.getSharedPreferences(AppConstants.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, flag);
		editor.commit();
		return;
	}
	public final boolean getFlag(String key) {
		SharedPreferences settings = 
			context.getSharedPreferences(AppConstants.PREFERENCE_NAME, Context.MODE_PRIVATE);
		// A missing or never-set flag reads as false.
		return settings.getBoolean(key, false);
	}
	
}
