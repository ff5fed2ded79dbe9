/*
 * Checks the server for a newer app version and drives the update dialogs. checkForUpdate sends
 * the current version name, follows the returned address to the package location, stores
 * downloadUrl and saveDir, and compares version numbers. showUpdateDialog then lets the user start
 * UpdateConfirmListener, which runs DownloadThread. These static fields are shared with the helper
 * classes and UpdateHandler, so checkForUpdate must run before the confirm button is pressed;
 * otherwise downloadUrl is unset.
 */
package com.branora.qgjzqqt.net;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;

import com.branora.app.R;
import com.branora.app.SettingActivity;
import com.branora.qgjzqqt.model.ResultParser;
import com.branora.app.tools.ExitConfirmDialog;
import com.branora.app.tools.InfoDialog;
import com.branora.app.tools.LoadingDialog;

public final class UpdateChecker {

    /**
     * DownloadThread sets this so that UpdateHandler knows which activity starts the installer.
     */
    public static Activity currentActivity;
    static String saveDir;
    private static String fileName;
    static String downloadUrl;
    static ExitConfirmDialog confirmDialog;
    static InfoDialog alertDialog;
    static LoadingDialog loadingDialog = LoadingDialog.getInstance();
    /**
     * The handler is created when the class loads, so it binds to the looper of the thread that
     * first touches UpdateChecker. DownloadThread posts message 1 to it.
     */
    static Handler handler = new UpdateHandler();

    /**
     * Reads the version name of the fixed package "com.branora.qgjzqqt" and returns "" if that
     * package is not found.
     */
    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    "com.branora.qgjzqqt", 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    private static String resolveUrl(String rawResponse) {
        String url = ResultParser.extractPayload(rawResponse);
        if (url != null && !"".equals(url)) {
            if (url.indexOf("http") < 0) {
                url = "https://" + url;
            }
        } else {
            url = "";
        }
        return url;
    }

    private static String buildUpdateMessage(boolean hasUpdate) {
        StringBuffer sb = new StringBuffer();
        if (hasUpdate) {
            sb.append("检测有新版本，是否立即升级！");
        } else {
            sb.append("已是最新版,无需更新!");
        }
        return sb.toString();
    }

    public static void showUpToDateDialog(Activity activity) {
        alertDialog = new InfoDialog(activity);
        alertDialog.setTitle(R.string.appUpdate);
        alertDialog.setMessage(buildUpdateMessage(false));
        alertDialog.setPositiveListener(new DismissListener());
        alertDialog.show();
        SettingActivity.dialogShown = false;
    }

    public static boolean checkForUpdate(Activity activity) {
        boolean updateAvailable = false;
        int checkResult = 0;
        String rawResponse = HttpApiClient.getInstance()
                .postWithRetry(36, "v" + getVersionName(activity));

        if (rawResponse == null || "".equals(rawResponse)) {
            return false;
        }

        // The path is the data directory plus "/data/<package>/files/", where UpdateHandler looks
        // for "qqt.apk".
        saveDir = String.valueOf(Environment.getDataDirectory()) + "/data/"
                + activity.getPackageName() + "/files/";

        String apkUrl = resolveUrl(rawResponse);
        if (!"".equals(apkUrl)) {
            rawResponse = HttpApiClient.getInstance().fetchUrl(resolveUrl(rawResponse));
        }

        if ("".equals(rawResponse) || rawResponse == null) {
            checkResult = -1;
        } else {
            fileName = rawResponse.substring(rawResponse.lastIndexOf("/") + 1,
                    rawResponse.length());
            fileName = fileName.replace(AppConstants.filePrefix, "");
            fileName = fileName.replace(".apk", "");

            String directUrl;
            if (rawResponse.indexOf("http") < 0) {
                directUrl = "https://"
                        + rawResponse.substring(rawResponse.lastIndexOf("@") + 1,
                        rawResponse.length());
            } else {
                directUrl = rawResponse.substring(rawResponse.lastIndexOf("@") + 1,
                        rawResponse.length());
            }

            downloadUrl = directUrl;
        }

        if (checkResult >= 0) {
            // The dot-separated parts are compared as numbers, one by one; a missing part counts as
            // 0, so "1.0" equals "1.0.0" and "1.2.3" is older than "1.3". An empty or non-numeric
            // part makes parseInt throw.
            String[] local = getVersionName(activity).split("\\.");
            String[] remote = fileName.split("\\.");
            for (int i = 0; i < Math.max(local.length, remote.length); i++) {
                int localPart = i < local.length ? Integer.parseInt(local[i]) : 0;
                int remotePart = i < remote.length ? Integer.parseInt(remote[i]) : 0;
                if (localPart != remotePart) {
                    updateAvailable = localPart < remotePart;
                    break;
                }
            }
        }

        // The result is false when there is no reply, when the second fetch is empty, or when the
        // remote version is not newer.
        return updateAvailable;
    }

    public static void showUpdateDialog(Activity activity) {
        confirmDialog = new ExitConfirmDialog(activity);
        confirmDialog.setTitle(R.string.friendlyReminder);
        confirmDialog.setMessage(buildUpdateMessage(true));
        confirmDialog.setPositiveText("更新");
        confirmDialog.setNegativeText("暂不更新");
        confirmDialog.setPositiveListener(new UpdateConfirmListener(activity));
        confirmDialog.setNegativeListener(new UpdateCancelListener());
        confirmDialog.show();
        SettingActivity.dialogShown = false;
    }
}
