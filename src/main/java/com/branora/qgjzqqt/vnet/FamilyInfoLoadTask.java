/*
 * First step of loading the family network on VnetFamilyActivity. It fetches the family info,
 * fills familyNet's account, nickname, address and plan name, and then starts
 * FamilyMembersLoadTask as the second step. On success the loading dialog from onPreExecute stays
 * open, and FamilyMembersLoadTask closes it. This task closes it only on its own failure or
 * no-network outcomes. FamilyLoadKeyListener lets the back key cancel the load and set
 * familyInfoLoaded, which makes a late reply be ignored.
 */
package com.branora.qgjzqqt.vnet;

import android.os.AsyncTask;

import com.branora.app.R;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.PublicMethod;

import org.json.JSONException;
import org.json.JSONObject;

final class FamilyInfoLoadTask extends AsyncTask {
	
	final VnetFamilyActivity activity;
	
	FamilyInfoLoadTask(VnetFamilyActivity a){
		activity = a;
	}
	
	@Override
	protected final Object doInBackground(Object... arg0) {
		// Queries by masterNumber when one is known, otherwise by the user's own mobile.
		String masterNumber = activity.familyNet.masterNumber;
		if (masterNumber == null || masterNumber.equals("")) {
			return Commands.queryFamilyInfo(activity.sessionId, "0");
		}
		return Commands.queryFamilyInfo(masterNumber,"0");
	}

	@Override
	protected final void onPostExecute(Object result) {
		String r = (String)result;
		// familyInfoLoaded is true once the user has left with the back key, so the reply is
		// dropped without touching any views.
		if(!activity.familyInfoLoaded){
			if (r != null && !r.equals("")) {
				try {
					JSONObject json = new JSONObject(r);
					if (json.getString("resp_code").equals("0000")
							&& json.getInt("code") == 0) {
						// Only the first family_info entry and its first base_deal_list entry are
						// read. An empty array throws JSONException and shows the generic message.
						JSONObject infoData = json.getJSONObject("data")
								.getJSONArray("family_info").getJSONObject(0);
						activity.familyNet.familyAccount = infoData.getString("family_account");
						activity.familyNet.nickName = infoData.getString("nick_name");
						activity.familyNet.address = infoData.getString("address");
						JSONObject comboInfo = infoData.getJSONArray("base_deal_list")
								.getJSONObject(0);
						activity.familyNet.dealName = comboInfo.getString("base_deal_id_name");

						// 查询家庭成员
						new FamilyMembersLoadTask(activity).execute(new String[0]);
					} else if (json.getString("resp_code").equals("1")
							&& json.getInt("code") == 1) {
						// resp_code "1" with code 1 means the user has no family network yet, so
						// homeSet becomes false and the button offers to build one.
						activity.homeSet = false;
						activity.buildButton.setText(R.string.build_home);// 本网络不是家庭V网，点击即可新建
						activity.progressDialog.dismiss();// 关闭进度条
					}else{
						activity.progressDialog.dismiss();
						activity.infoDialog.setMessage(json.getString("resp_desc"));
						activity.infoDialog.show();
					}
				} catch (JSONException e) {
					activity.progressDialog.dismiss();
					activity.infoDialog.setMessage("应用异常，请稍候再试！");
					activity.infoDialog.show();
				}
			} else {
				activity.progressDialog.dismiss();
				activity.infoDialog.setMessage(ErrorMessages
						.getErrorMessage(-1));
				activity.infoDialog.show();
			}
		}
	}
	
	@Override
	protected final void onPreExecute() {
		activity.progressDialog = PublicMethod.showLoadingDialog(activity);// 显示进度条
		activity.progressDialog.setOnKeyListener(new FamilyLoadKeyListener(this));
	}
	
}
