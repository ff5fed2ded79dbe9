/*
 * Creates a family net from the values that VnetBusinessActivity collected, then starts the
 * follow-up tasks. doInBackground sends Commands.editFamilyNet with the account number, nickname,
 * address and activity.dealId. On success, onPostExecute records the account as masterNumber, sets
 * the has-family-net flag in preferenceStore and starts FamilyInfoTask. FamilyInfoTask in turn
 * starts MemberListTask. Each failure shows a toast.
 */
package com.branora.qgjzqqt.vnet;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.net.AppConstants;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.model.Commands;
import com.branora.app.tools.PublicMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建家庭网异步任务 
 * 
 *
 */
final class CreateFamilyTask extends AsyncTask<String,Integer,String> {

    final VnetBusinessActivity activity;
    
    /**
     * Written in doInBackground before the request is made, and read in onPostExecute to carry the
     * number into the next task.
     */
    String accountNumber;
    
    CreateFamilyTask(VnetBusinessActivity activity) {
        this.activity = activity;
    }
    
    /**
     * task执行前调用
     */
    @Override
    protected final void onPreExecute() {
        activity.progressDialog = PublicMethod.showLoadingDialog(activity);
    }

    @Override
    protected final String doInBackground(final String... params) {
        accountNumber = params[0];
        // params[0] fills two argument positions; params[1] is the nickname and params[2] the
        // address, in the order BusinessSubmitListener builds them.
        return Commands.editFamilyNet(null, "1", null, params[0],
            params[1], params[2], "1", params[0], null, "-1", "0", "1", "1",
            activity.dealId);
    }

 
    @Override
    protected final void onPostExecute(final String result) {
        String json = result;
        if(null != json && !json.equals("")) {
            try {
                JSONObject root = new JSONObject(json);
                // code is read here as a string and read again as an int in the success test
                // below; "1" shows resp_desc.
                String code = root.getString("code");
                if (code.equals("1")) {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(),
                        root.getString("resp_desc"),
                        Toast.LENGTH_SHORT).show();
                }
                else {
                    // On success the loading dialog stays open; MemberListTask, reached through
                    // FamilyInfoTask, dismisses it. Every failure dismisses it here.
                    if(root.getString("resp_code").equals("0000") && root.getInt("code") == 0) {
                        // masterNumber must be set here because MemberListTask sends it in its
                        // query.
                        activity.familyNet.masterNumber = accountNumber;
                        activity.preferenceStore.putFlag(AppConstants.PREF_KEY_HAS_FAMILY_NET, true);

                        // 获取家庭信息
                        String[] familyNumberString = new String[]{accountNumber};
                        // FamilyInfoTask receives the same account number as its only parameter.
                        new FamilyInfoTask(activity).execute(familyNumberString);
                    } else {  
                        activity.progressDialog.dismiss();
                        // This failure path reads "msg" rather than resp_desc; if that key is
                        // missing, the catch below handles it.
                        Toast.makeText(activity.getApplicationContext(),
                            root.getString("msg"),
                            Toast.LENGTH_SHORT).show();
                     
                    }
                }
            } catch (JSONException e) {
                // The catch covers bad JSON and missing keys, and closes the dialog that was left
                // open by the earlier branches.
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(),
                    "应用异常，请稍候再试！",
                    Toast.LENGTH_SHORT).show(); 
            }
        } else {
            // A null or empty reply shows the message for error code -1.
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(-1),
                Toast.LENGTH_SHORT).show();
        }
                
    }

}
