/*
 * Loads one page of installed-app records off the UI thread and appends them to
 * AppInstallActivity's list. doInBackground passes the activity's startIndex and endIndex to
 * Commands.loadApps, and onPostExecute reads the Integer it returns. Success or failure, it then
 * dismisses the loading dialog, refreshes the adapter, removes the list footer and updates the
 * activity's paging flags.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.AppList;
import com.branora.qgjzqqt.model.AppListStore;
import com.branora.qgjzqqt.net.ErrorMessages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

final class AppInstallTask extends AsyncTask {
	final AppInstallActivity activity;

    AppInstallTask(AppInstallActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object aobj[]) {
        return Commands.loadApps(activity, activity.startIndex, activity.endIndex);
    }

    protected final void onPostExecute(Object obj) {
        int result = ((Integer)obj).intValue();
        // A negative result is an error code, shown as a long toast. The code -690
        // also finishes the activity.
        if(result < 0) {
            Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(result), Toast.LENGTH_LONG).show();
            if(result == -690)
                activity.finish();
        } else
        {
            // Rows are read from list 1 of AppListStore. AppUserLoadTask reads list 0 instead.
            AppList appList = AppListStore.getList(1);
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yy-MM-dd");
            // In each row the secondary value holds the app name and the primary value holds the
            // date text.
            for(int i = 0; i < appList.count(); i++) {
                HashMap hashmap = new HashMap();
                hashmap.put("appName", appList.getSecondary(i));
                try {
                    // The date is parsed and formatted with the same pattern to normalise it, so
                    // text such as 23-5-7 comes out as 23-05-07. On a ParseException the trace is
                    // printed and the row is still added, just without a time key.
                    hashmap.put("time", simpledateformat.format(simpledateformat.parse(appList.getPrimary(i))));
                }
                catch(ParseException parseexception) {
                    parseexception.printStackTrace();
                }
                activity.appList.add(hashmap);
            }

        }
        activity.loadingDialog.dismiss();
        activity.adapter.notifyDataSetChanged();
        activity.listView.removeFooterView(activity.footerView);
        // If a non-zero count is the same after this load, the page added no rows and loading is
        // marked complete. Otherwise the new count is kept for the next comparison.
        if(activity.totalCount == activity.adapter.getCount() && activity.totalCount != 0) {
            AppInstallActivity.markLoadComplete(activity);
        } else
        {
            activity.totalCount = activity.adapter.getCount();
        }
        // When a load was in progress, a paused activity is marked resumed, and one that is not
        // paused gets the no-more-data toast.
        if(activity.loading) {
            if(activity.paused)
                AppInstallActivity.markResumed(activity);
            else
                Toast.makeText(activity.getApplicationContext(), R.string.nomoreData, Toast.LENGTH_SHORT).show();
        }
        AppInstallActivity.enableLoadMore(activity);
    }
}
