/*
 * Sends one add-member request for the form in VnetAddMemberActivity and applies the reply. The
 * constructor copies the form values on the UI thread. doInBackground finds the base deal id of
 * the member whose phone equals masterNumber and calls Commands.editFamilyMember. onPostExecute
 * parses the JSON reply. On success it appends a MemberInfo to familyNet.members, shows a toast
 * and finishes the activity; otherwise it shows a message in the activity's infoDialog.
 */
package com.branora.qgjzqqt.vnet;

import android.os.AsyncTask;
import android.widget.RadioButton;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.MemberInfo;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 添加家庭成员异步任务
 * 
 *
 */
final class AddMemberTask extends AsyncTask<String,Integer,String> {
    
    final VnetAddMemberActivity activity;
    
    /** 成员姓名 */
    String memberName;
    
    /** 手机号码 */
    String phoneNumber;
    
    /** 成员类型 */
    String memberType;
    
    /** 反向成员类型 */
    String reverseMemberType;
    
    /** 成员关系 */
    String relationCode;
    
    /** 性别选择按钮 */
    RadioButton sexButton;
    
    /** 性别名称 */
    String sexLabel;
    
    /** 性别代码 */
    String sexCode;
    
    /**
     * The form is read here, when the task is built on the UI thread, rather than in
     * doInBackground, which runs off that thread.
     */
    AddMemberTask(VnetAddMemberActivity activity) {
        this.activity = activity;
        this.memberName = activity.memberNameEdit.getText().toString();
        
        // 获取输入的号码
        this.phoneNumber = activity.mobileEdit.getText().toString();
        
        // 成员类型
        this.memberType = activity.familyNet.isMaster() ? "1" : "2";
        // The two types are always opposite: a master gets memberType "1" with reverse "2", and
        // any other user gets "2" with "1".
        this.reverseMemberType = activity.familyNet.isMaster() ? "2" : "1";
        
        // 关系类型
        this.relationCode = PublicMethod.findKeyByValue(WatchConfig.getAllRelations(),
            activity.relationNameView.getText().toString()).toString();
        
        // The relation lookup on the line above depends on the relation text matching a value in
        // WatchConfig.getAllRelations().
        sexButton = (RadioButton) activity
            .findViewById(activity.sexGroup.getCheckedRadioButtonId());
        sexLabel = sexButton.getText().toString();
        // "男" gives "0", "女" gives "1", and any other label gives "-1".
        sexCode = sexLabel.equals("男") ? "0" : sexLabel.equals("女") ? "1" : "-1";
    }
    
    /**
     * task执行前调用
     */
    @Override
    protected final void onPreExecute() {
        // The dialog is stored on the activity so that onPostExecute can dismiss it.
        activity.progressDialog = PublicMethod.showLoadingDialog(activity);
    }
    

    @Override
    protected final String doInBackground(final String... params) {
        // Stays null if no member's phone equals masterNumber; otherwise the super user's base deal
        // id goes with the request.
        String baseDealId = null;
        final String superId = activity.familyNet.masterNumber;
        List<MemberInfo> memberInfos = activity.familyNet.members;
        for (MemberInfo memberInfo : memberInfos) {
            if (memberInfo.phoneNumber.equals(superId)) {
                baseDealId = memberInfo.baseDealId;
                break;
            }
        }
        // The session id comes from the AppState singleton. The other values are the ones captured
        // in the constructor, and baseDealId may still be null.
        return Commands.editFamilyMember(
            AppState.getInstance().sessionId,activity.familyNet.familyAccount,"1",phoneNumber, memberName,
            sexCode, "0", memberType, relationCode, reverseMemberType, "1", "0",baseDealId);
    }

 
    @Override
    protected final void onPostExecute(final String result) {
        // The dialog is closed before the reply is examined, so every outcome below closes it.
        activity.progressDialog.dismiss();
        
        String json = result;
        if(null != json && !json.equals("")) {
            try {
                JSONObject root = new JSONObject(json);
                // A missing or non-numeric code throws, which lands in the generic catch below.
                int code = root.getInt("code");
                if(code == 1) {
                    activity.infoDialog.setMessage(root.getString("resp_desc"));
                    activity.infoDialog.show();
                } else {
                    // Success needs both resp_code "0000" and code 0. Any other code, for example
                    // 2, shows resp_desc.
                    if(root.getString("resp_code").equals("0000") && code == 0) {
                        MemberInfo memberInfo = new MemberInfo();
                        // The local start time has twelve digits, from the year down to the
                        // minute, and is taken in the Asia/Shanghai zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
                        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                        memberInfo.inureTime = sdf.format(new Date());
                        memberInfo.phoneNumber = phoneNumber;
                        memberInfo.name = memberName;
                        memberInfo.relationType = relationCode;
                        memberInfo.sex = sexCode;
                        // The new member goes into the shared list so the caller can see it
                        // without a new query. Only the five fields above are set on it.
                        activity.familyNet.members.add(memberInfo);
                        
                        Toast.makeText(activity.getApplicationContext(),
                            "添加家庭成员成功",
                            Toast.LENGTH_LONG).show();
                        // The activity finishes only on success; every other path leaves it open
                        // with the dialog showing.
                        activity.finish();
                    } else { 
                        activity.infoDialog.setMessage(root.getString("resp_desc"));
                        activity.infoDialog.show();
                    }
                }
            } catch (Exception e) {
                // The catch covers bad JSON, missing keys and wrong types in the reply.
                activity.infoDialog.setMessage("应用异常，请稍候再试！");
                activity.infoDialog.show();
            }
        } else {
            // A null or empty reply shows the message for error code -1.
            activity.infoDialog.setMessage(ErrorMessages.getErrorMessage(-1));
            activity.infoDialog.show();
        }
                
    }

}
