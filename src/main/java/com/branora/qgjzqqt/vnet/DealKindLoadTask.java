/*
 * Loads the package catalogue for VnetDealListActivity and fills its two-level list. The request
 * sends the session id. Each entry of data.deal_kind_info becomes a group, and the entry's
 * deal_info array becomes that group's children. After every group is added, the adapter is
 * notified once. Each error shows a toast.
 */
package com.branora.qgjzqqt.vnet;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 套餐List
 * 
 */
final class DealKindLoadTask extends AsyncTask<String, Integer, String> {
    
    final VnetDealListActivity activity;
    
    DealKindLoadTask(VnetDealListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(final String... params) {
        // The session id comes from the AppState singleton; the params passed to execute are not
        // used here.
        return Commands.queryDealKinds(
            AppState.getInstance().sessionId);
    }

    @Override
    protected final void onPostExecute(final String result) {
        // A failed request (null) parses as empty text and lands in the catch.
        String json = result == null ? "" : result;
        // The dialog is dismissed before parsing, so every outcome below closes it.
        activity.progressDialog.dismiss();
        try {
            JSONObject root = new JSONObject(json);
            String code = root.getString("code");
            // Code "1" shows the server's resp_desc as a short toast.
            if(code.equals("1")) {
                Toast.makeText(activity.getApplicationContext(),
                    root.getString("resp_desc"),
                    Toast.LENGTH_SHORT).show();
            } else {
                // Success needs both resp_code "0000" and code 0. Entries are appended to whatever
                // the lists already hold.
                if(root.getString("resp_code").equals("0000") && root.getInt("code") == 0) {
                    JSONObject data = root.getJSONObject("data");
                    JSONArray dealKindInfoArray = data.getJSONArray("deal_kind_info");
                    
                    // Each kind adds one map to groupList and one list to childList, so both stay
                    // the same length and match by index, which DealItemClickListener relies on.
                    for(int i = 0; i < dealKindInfoArray.length(); i++) {
                        // Each group map keeps deal_kind_id and deal_kind_name as the values
                        // JSONObject.get returns.
                        HashMap dealKindInfoHashMap = new HashMap();
                        dealKindInfoHashMap.put("deal_kind_id", dealKindInfoArray.getJSONObject(i).get("deal_kind_id"));
                        dealKindInfoHashMap.put("deal_kind_name", dealKindInfoArray.getJSONObject(i).get("deal_kind_name"));
                        activity.groupList.add(dealKindInfoHashMap);
                        
                        List dealList = new ArrayList();
                        // A kind without a deal_info array throws, ending the whole load. Groups
                        // added before it stay in the lists.
                        JSONArray dealInfoArray = dealKindInfoArray.getJSONObject(i).getJSONArray("deal_info");
                        for(int j = 0; j < dealInfoArray.length(); j++) {
                            HashMap dealHashMap = new HashMap();
                            dealHashMap.put("deal_id", dealInfoArray.getJSONObject(j).get("deal_id"));
                            dealHashMap.put("deal_name", dealInfoArray.getJSONObject(j).get("deal_name"));
                            dealList.add(dealHashMap);
                        }
                        activity.childList.add(dealList);
                    }
                    // The adapter is notified only after every group and child list has been
                    // added.
                    activity.adapter.notifyDataSetChanged();
                }
                else
                {    
                    // The failure path reads "msg"; if that key is missing, the catch below
                    // handles it.
                    Toast.makeText(activity.getApplicationContext(),
                        root.getString("msg"),
                        Toast.LENGTH_SHORT).show();
                }
            }
            
        } catch (JSONException e) {
            // The catch covers a null or empty reply, bad JSON and missing keys.
            Toast.makeText(activity.getApplicationContext(),
                "应用异常，请稍候再试！",
                Toast.LENGTH_SHORT).show();
        }
    }

}
