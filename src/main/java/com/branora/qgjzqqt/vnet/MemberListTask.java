/*
 * Last step of the family creation chain. It queries the members for masterNumber and
 * familyAccount and rebuilds familyNet.members from data.member_info. It then opens
 * VnetHomeActivity, shows a success toast and finishes VnetBusinessActivity. The loading dialog
 * left open by the earlier tasks is closed first, whatever the outcome.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.MemberInfo;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家庭成员列表信息异步任务
 * 
 *
 */
final class MemberListTask extends AsyncTask<String,Integer,String>{

    final VnetBusinessActivity activity;
    
    MemberListTask(VnetBusinessActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected final String doInBackground(final String... params) {
        // Needs masterNumber and familyAccount already set by CreateFamilyTask and FamilyInfoTask.
        return Commands.queryFamilyMembers(activity.familyNet.masterNumber, activity.familyNet.familyAccount, "0");
    }

    /**
     * task在doInBackground中处理后调用，可以接受doInBackground()处理后的返回值
     */
    @Override
    protected final void onPostExecute(final String result) {
        // A failed request (null) parses as empty text and lands in the catch.
        String json = result == null ? "" : result;
        // The dialog closes before parsing, so every outcome below ends the loading state.
        activity.progressDialog.dismiss();
        // The list is cleared before parsing. If an entry fails partway, the members added before
        // it stay in the list and the screen stays open.
        activity.familyNet.members.clear();
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.getJSONObject("data");
            JSONArray memberInformationArray = data.getJSONArray("member_info");
            // Each entry must have every key read below, or the parse stops at that entry.
            for (int i = 0; i < memberInformationArray.length(); i++) {
                JSONObject memberInformation = null;
                MemberInfo memberInfo = new MemberInfo();
                memberInformation = memberInformationArray.getJSONObject(i);
                memberInfo.phoneNumber = memberInformation.getString("msisdn");
                memberInfo.name = memberInformation.getString("name");
                memberInfo.sex = memberInformation.getString("sex");
                memberInfo.inureTime = memberInformation.getString("inure_time");
                memberInfo.shortNumber = memberInformation.getString("member_short_sid"); 
                
                String relationName = memberInformation.getString("call_name");
                // A call_name of "00" is mapped to "其他" before lookup, so the key search uses that
                // name.
                relationName = relationName.equals("00") ? "其他" : relationName;
                // The relation key is found by reverse lookup of the name in
                // WatchConfig.getAllRelations().
                memberInfo.relationType = PublicMethod.findKeyByValue(
                	WatchConfig.getAllRelations(), relationName)
                    .toString();
                
                JSONArray dealArray = memberInformation.getJSONArray("short_sid_list");
                // Only the first short_sid_list entry supplies the deal id and name.
                memberInfo.baseDealId = dealArray.getJSONObject(0).getString("base_deal_id");
                memberInfo.baseDealName = dealArray.getJSONObject(0).getString("base_deal_id_name");
                
                // A member with relation key 1 becomes the super user, and the member whose phone
                // equals masterNumber is stored as member.
                if (Integer.parseInt(memberInfo.relationType) == 1)
                    activity.familyNet.masterNumber = memberInfo.phoneNumber;
                // masterNumber is updated just above, so a relation-1 member with phone X sets
                // masterNumber to X and then matches here.
                if (memberInfo.phoneNumber.equals(activity.familyNet.masterNumber))
                    activity.familyNet.member = memberInfo;
                activity.familyNet.members.add(memberInfo);
            }
            // Navigation happens only after the whole array has parsed.
            Intent intent = new Intent(activity,VnetHomeActivity.class);
            
            activity.startActivity(intent);
            Toast.makeText(activity.getApplicationContext(),
                "建家成功",
                Toast.LENGTH_LONG).show( );
            // The business screen closes so that back from the home screen does not return to it.
            activity.finish();

        } catch (JSONException e) {
            // On failure there is no navigation, and the business screen stays open.
            Toast.makeText(activity.getApplicationContext(),
                "应用异常，请稍候再试！",
                Toast.LENGTH_SHORT).show();
        }
    }

}
