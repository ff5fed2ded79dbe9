/*
 * Fetches one page of app-usage records in the background for AppUserActivity and adds each one to
 * its list as a map holding appName and a yy-MM-dd time. The activity's startIndex and endIndex
 * set the range passed to Commands.loadAppUse. A negative result is shown as an error instead. The
 * dialog, adapter, footer and paging-flag handling that follows runs on every result.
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

final class AppUserLoadTask extends AsyncTask {
	final AppUserActivity activity;

    AppUserLoadTask(AppUserActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object aobj[]) {
        return Commands.loadAppUse(activity, activity.startIndex, activity.endIndex);
    }

    protected final void onPostExecute(Object obj) {
        int result = ((Integer)obj).intValue();
        if(result < 0) {
            Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(result), Toast.LENGTH_LONG).show();
            if(result == -690)
                activity.finish();
        } else
        {
            // Rows come from list 0 of AppListStore. AppInstallTask reads list 1.
            AppList appList = AppListStore.getList(0);
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yy-MM-dd");
            // The secondary value of a row becomes appName, and the primary value is the date that
            // gets reformatted.
            for(int j = 0; j < appList.count(); j++) {
                HashMap hashmap = new HashMap();
                hashmap.put("appName", appList.getSecondary(j));
                try {
                    // If the date text cannot be parsed, the trace is printed and the map is added
                    // with no time entry. Text that parses as 23-5-7 is stored as 23-05-07.
                    hashmap.put("time", simpledateformat.format(simpledateformat.parse(appList.getPrimary(j))));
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
        // A non-zero count that has not changed means nothing new arrived, so the list is marked
        // fully loaded. Otherwise totalCount takes the adapter's new count.
        if(activity.totalCount == activity.adapter.getCount() && activity.totalCount != 0) {
            AppUserActivity.markLoadComplete(activity);
        } else
        {
            activity.totalCount = activity.adapter.getCount();
        }
        if(activity.loading) {
            if(activity.paused)
                AppUserActivity.markResumed(activity);
            else
                Toast.makeText(activity.getApplicationContext(), R.string.nomoreData, Toast.LENGTH_SHORT).show();
        }
        AppUserActivity.enableLoadMore(activity);
    }
}
