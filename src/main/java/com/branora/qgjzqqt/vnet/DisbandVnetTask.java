/*
 * Runs the disband request off the UI thread and applies its result on the UI thread. onPreExecute
 * stores a loading dialog in the activity's progressDialog field. doInBackground builds the
 * request from the shared vnetInfo and the current member's own details. onPostExecute closes that
 * dialog and then reads the reply as JSON: code 1 shows resp_desc, resp_code 0000 with code 0 is
 * success, and anything else shows resp_desc.
 */
package com.branora.qgjzqqt.vnet;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.MemberInfo;
import com.branora.qgjzqqt.net.AppConstants;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.PublicMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the disband request. On success it clears the family network and setup flag and closes
 * the home screen.
 */
final class DisbandVnetTask extends AsyncTask {
	
	final VnetHomeActivity activity;
	
	DisbandVnetTask(VnetHomeActivity a){
		activity = a;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// currentMember is the signed-in user's own record; its number, name, sex and relation go
		// into the request.
		MemberInfo currentMember = activity.vnetInfo.member;
		
		String masterFlag;
		if (activity.vnetInfo.isMaster()) {
			masterFlag = "1";// 是户主
		} else {
			masterFlag = "2";// 不是户主是成员
		}

		// 解散家庭网
		return Commands.editFamilyNet(activity.vnetInfo.familyAccount, "0", "1", 
				activity.vnetInfo.masterNumber, activity.vnetInfo.nickName, activity.vnetInfo.address,
				"1", currentMember.phoneNumber, currentMember.name, currentMember.sex, 
				"0", masterFlag, currentMember.relationType, null);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String r = (String)result;
		// The dialog is closed before any parsing, so every outcome clears it, including a parse
		// failure.
		activity.progressDialog.dismiss();// 关闭进度条
		// A reply that is not JSON, or lacks code or resp_code, ends in the JSONException toast. A
		// null or empty reply gets the generic error message.
		if (r != null && !r.equals("")) {
			try {
				JSONObject json = new JSONObject(r);
				if (json.getString("code").equals("1")) {
					Toast.makeText(activity.getApplicationContext(),
							json.getString("resp_desc"), Toast.LENGTH_SHORT)
							.show();
				} else if (json.getString("resp_code").equals("0000")
						&& json.getInt("code") == 0) {
					Toast.makeText(activity.getApplicationContext(), "解散成功",
							Toast.LENGTH_LONG).show();

					// Family network and setup flag are both cleared before finish, so the next
					// entry starts fresh.
					activity.vnetInfo.clear();
					activity.flagStore.putFlag(AppConstants.PREF_KEY_HAS_FAMILY_NET,false);// 家庭V网解散之后清掉标示

					activity.finish();// 关闭界面
				} else {
					Toast.makeText(activity.getApplicationContext(),
							json.getString("resp_desc"), Toast.LENGTH_SHORT)
							.show();
				}
			} catch (JSONException e) {
				Toast.makeText(activity.getApplicationContext(), "应用异常，请稍候再试！",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(-1), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		activity.progressDialog = PublicMethod.showLoadingDialog(activity);
	}
}
