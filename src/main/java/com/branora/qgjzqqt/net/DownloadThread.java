/*
 * Downloads the update package on a background thread and saves it as "qqt.apk" in the app's
 * private files. It then checks the package against the installed app. On a match it posts message
 * 1 to UpdateChecker.handler, which starts the install. On a signer mismatch it deletes the file
 * and reports -651, and on any exception it reports -650, each through a DownloadErrorHandler
 * created on this thread. The thread prepares a Looper first so that handler can exist here, and
 * it blocks in Looper.loop after reporting.
 */
package com.branora.qgjzqqt.net;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

final class DownloadThread extends Thread {

    private final String url;
    private final Activity activity;

    DownloadThread(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Returns true only when four things hold: the archive parses, it carries at least one
     * signature, its package name matches this app's, and its signature array equals the installed
     * one element by element. A missing installed package gives false.
     */
    private boolean hasSameSigner(String apkPath) {
        try {
            PackageManager pm = this.activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(this.activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && this.activity.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public final void run() {
        // Stored so that UpdateHandler can start the install intent from this activity.
        UpdateChecker.currentActivity = this.activity;
        // A Looper is needed before a Handler can be created on this thread; without it the
        // DownloadErrorHandler constructor would throw.
        Looper.prepare();

        BasicHttpParams httpParams = new BasicHttpParams();
        // The connect timeout is 50000 ms and the read timeout 10000 ms.
        HttpConnectionParams.setConnectionTimeout(httpParams, 50000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);
        HttpClient httpClient = new DefaultHttpClient(httpParams);

        FileOutputStream fos = null;
        try {
            HttpResponse response = httpClient.execute(new HttpGet(this.url));
            HttpEntity entity = response.getEntity();
            entity.getContentLength();

            InputStream inputStream = entity.getContent();
            if (inputStream != null) {
                // Private, since Android 7 and later refuse MODE_WORLD_READABLE.
                // The file is saved as "qqt.apk" in the app's files directory.
                fos = this.activity.openFileOutput("qqt.apk", Context.MODE_PRIVATE);
                // The body is copied in 1024-byte blocks until read returns -1 at the end of the
                // stream.
                byte[] buffer = new byte[1024];
                while (true) {
                    int readLen = inputStream.read(buffer);
                    if (readLen == -1) {
                        break;
                    }
                    fos.write(buffer, 0, readLen);
                }
            }

            fos.flush();
            if (fos != null) {
                fos.close();
            }

            File apkFile = this.activity.getFileStreamPath("qqt.apk");
            // The signer check runs after the stream is closed, so PackageManager reads the
            // complete file.
            if (!hasSameSigner(apkFile.getAbsolutePath())) {
                apkFile.delete();
                DownloadErrorHandler errorHandler =
                        new DownloadErrorHandler(this, this.activity);
                errorHandler.sendEmptyMessage(-651);
                Looper.loop();
                return;
            }

            Message completionMsg = UpdateChecker.handler.obtainMessage();
            completionMsg.what = 1;
            completionMsg.sendToTarget();

            Looper.loop();
        } catch (Exception e) {
            DownloadErrorHandler errorHandler =
                    new DownloadErrorHandler(this, this.activity);
            errorHandler.sendEmptyMessage(-650);
            Looper.loop();
        }
    }
}
