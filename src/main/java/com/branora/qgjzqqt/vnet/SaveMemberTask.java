/*
 * Sends one member edit request for the edit screen off the UI thread, then applies the outcome to
 * the shared family data. The constructor reads the form, onPreExecute shows the loading dialog,
 * doInBackground calls Commands.editFamilyMember, and onPostExecute dismisses the dialog and
 * updates or removes activity.member before closing the screen. The operation field must be set
 * before execute.
 */
package com.branora.qgjzqqt.vnet;

import android.os.AsyncTask;
import android.widget.RadioButton;
import android.widget.Toast;

import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves ("2") or deletes ("0") the member shown on the edit screen, with the arguments in the
 * order AddMemberTask sends them.
 */
final class SaveMemberTask extends AsyncTask<String,Integer,String> {

    final VnetEditMemberActivity activity;
    /**
     * "2" saves the form values; DeleteMemberClickListener switches this to "0" before execute.
     */
    String operation = "2";
    String memberName;
    String relationCode;
    String sexCode;
    String memberType;
    
    /**
     * The form values are read here on the UI thread, as AddMemberTask does.
     */
    SaveMemberTask(VnetEditMemberActivity activity) {
        this.activity = activity;
        memberName = activity.memberNameEdit.getText().toString();
        relationCode = PublicMethod.findKeyByValue(WatchConfig.getAllRelations(),
            activity.relationNameView.getText().toString()).toString();
        String sexLabel = ((RadioButton) activity
            .findViewById(activity.sexGroup.getCheckedRadioButtonId())).getText().toString();
        // Maps the checked label: "男" gives "0", "女" gives "1", and any other label gives "-1".
        sexCode = sexLabel.equals("男") ? "0" : sexLabel.equals("女") ? "1" : "-1";
        // "1" when isMaster matches the master number to the user's own entry, else "2". It also
        // picks "2" or "1" for a later argument in doInBackground.
        memberType = activity.familyNet.isMaster() ? "1" : "2";
    }

    @Override
    protected final void onPreExecute() {
        activity.progressDialog = PublicMethod.showLoadingDialog(activity);
    }

    @Override
    protected final String doInBackground(final String... params) {
        return Commands.editFamilyMember(AppState.getInstance().sessionId,
            activity.familyNet.familyAccount, operation, activity.member.phoneNumber, memberName,
            sexCode, "0", memberType, relationCode, memberType.equals("1") ? "2" : "1", "1", "0",
            activity.member.baseDealId);
    }

    @Override
    protected final void onPostExecute(final String result) {
        activity.progressDialog.dismiss();
        // A null or empty reply shows the message for code -1 and leaves the screen open.
        if (result == null || result.equals("")) {
            Toast.makeText(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(-1), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject root = new JSONObject(result);
            // Both code 0 and resp_code "0000" are needed. Otherwise resp_desc is shown. A missing
            // key throws JSONException, which is caught below.
            if (root.getInt("code") == 0 && root.getString("resp_code").equals("0000")) {
                if (operation.equals("0")) {
                    // MemberInfo does not override equals, so this removes the entry only if
                    // activity.member is the same object held in the list.
                    activity.familyNet.members.remove(activity.member);
                } else {
                    activity.member.name = memberName;
                    activity.member.sex = sexCode;
                    activity.member.relationType = relationCode;
                }
                Toast.makeText(activity.getApplicationContext(),
                    operation.equals("0") ? "删除成功" : "修改成功！", Toast.LENGTH_SHORT).show();
                // Finishing only on success keeps the form open so a failed request can be
                // retried.
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(),
                    root.getString("resp_desc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(activity.getApplicationContext(), "应用异常，请稍候再试！",
                Toast.LENGTH_SHORT).show();
        }
    }

}
