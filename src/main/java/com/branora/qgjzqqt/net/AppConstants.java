package com.branora.qgjzqqt.net;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppConstants {

	public static final String PREFERENCE_NAME = "qgjzqqt";
	public static final String SESSION_PREF_KEY = "isLogin";
	/** Whether the family network is set up. */
	public static final String PREF_KEY_HAS_FAMILY_NET = "hasFamilyNet";
	/** The update package's file name is this prefix, the version and ".apk". */
	public static final String filePrefix = "qqt_";

	public static boolean isAppInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
