/*
 * Middle step of the family creation chain. It queries the family info for the account number
 * passed as params[0]. It copies the family account, nickname, address and first deal name into
 * activity.familyNet, then starts MemberListTask. The reply's code fields are not checked here. On
 * success the loading dialog stays open for MemberListTask to close.
 */
package com.branora.qgjzqqt.vnet;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家庭信息异步任务
 * 
 *
 */
final class FamilyInfoTask extends AsyncTask<String,Integer,String> {

    final VnetBusinessActivity activity;
    
    FamilyInfoTask(VnetBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(final String... params) {
        // The only parameter is the account number that CreateFamilyTask passes in.
        return Commands.queryFamilyInfo(
            params[0],"0");
    }
 
    @Override
    protected final void onPostExecute(final String result) {
        String json = result == null ? "" : result;
        try {
            // Only the first family_info entry and its first base deal are read; a failed request,
            // an empty array or a missing key raises JSONException and lands in the catch.
            JSONObject root = new JSONObject(json);
            JSONObject data = root.getJSONObject("data");
            JSONArray familyInformationArray = data.getJSONArray("family_info");
            JSONObject familyInformation = familyInformationArray
            .getJSONObject(0);
            // familyAccount must be set before MemberListTask starts, because that task sends it
            // in its query.
            activity.familyNet.familyAccount = familyInformation.getString("family_account");// 家庭账号
            activity.familyNet.nickName = familyInformation.getString("nick_name");// 昵称
            activity.familyNet.address = familyInformation.getString("address"); // 地址
            
            JSONArray dealList = familyInformation.getJSONArray("base_deal_list");
            JSONObject deal = dealList.getJSONObject(0);
            // Only the deal name is kept from the deal entry.
            activity.familyNet.dealName = deal.getString("base_deal_id_name");
            
            // Started last, after every familyNet field above has been set.
            new MemberListTask(activity).execute();
        } catch (JSONException e) {
            // On failure the dialog is closed here and the chain stops; no further task starts.
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(),
                "应用异常，请稍候再试！",
                Toast.LENGTH_SHORT).show( );
        }
    }

}
