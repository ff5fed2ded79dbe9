/*
 * Second step after FamilyInfoLoadTask: it queries the members of familyNet.familyAccount and
 * rebuilds familyNet.members from the reply. Each entry becomes a MemberInfo, and its relation
 * name is turned into a key of WatchConfig.getAllRelations(). That key decides masterNumber, and
 * the entry whose msisdn equals sessionId becomes familyNet.member. The task closes the loading
 * dialog opened by FamilyInfoLoadTask. Server refusals and parse failures are reported through
 * infoDialog.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.os.AsyncTask;

import com.branora.app.R;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.MemberInfo;
import com.branora.qgjzqqt.net.AppConstants;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills familyNet.members with the members, then either records first use or opens VnetHomeActivity.
 */
final class FamilyMembersLoadTask extends AsyncTask {
	
	final VnetFamilyActivity activity;
	
	FamilyMembersLoadTask(VnetFamilyActivity a){
		activity = a;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return Commands.queryFamilyMembers(activity.sessionId,
				activity.familyNet.familyAccount, "0");
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		String r = (String)result;
		// Results that arrive after the back key closed the screen are dropped.
		if (activity.familyInfoLoaded) {
			return;
		}
		MemberInfo aMemberInfo;
		// The dialog is closed and members emptied before parsing, so any failure leaves members
		// empty.
		activity.progressDialog.dismiss(); // 关闭进度条
		activity.familyNet.members.clear();// 请空以前家庭成员记录
		if (r != null && !r.equals("")) {
			try {
				JSONObject json = new JSONObject(r);
				// code is checked before resp_code, so a refusal shows resp_desc even when
				// resp_code is absent.
				if (json.getString("code").equals("1")) {
					activity.infoDialog.setMessage(json
							.getString("resp_desc"));
					activity.infoDialog.show();
				} else {
					if (json.getString("resp_code").equals("0000")
							&& json.getInt("code") == 0) {
						JSONArray memberInfoArray = json.getJSONObject("data")
								.getJSONArray("member_info");
						for (int index = 0; index < memberInfoArray.length(); index++) {
							aMemberInfo = new MemberInfo();
							JSONObject memberInfo = memberInfoArray
									.getJSONObject(index);
							aMemberInfo.phoneNumber = memberInfo
									.getString("msisdn");
							aMemberInfo.name = memberInfo.getString("name");
							aMemberInfo.sex = memberInfo.getString("sex");
							aMemberInfo.inureTime = memberInfo
									.getString("inure_time");
							aMemberInfo.shortNumber = memberInfo
									.getString("member_short_sid");
							String relationType = memberInfo
									.getString("call_name");
							// The name "00" is replaced by "其他" before the reverse lookup, so such
							// members get that relation's key.
							if (relationType.equals("00")) {
								relationType = "其他";
							}
							// findKeyByValue maps the relation name back to its key in
							// getAllRelations(). relationType stores that key as a string, which
							// the master check below parses as an int.
							aMemberInfo.relationType = PublicMethod
									.findKeyByValue(
											WatchConfig.getAllRelations(),
											relationType).toString();
							// Only the first short_sid_list entry supplies the plan id and name.
							// An empty list throws JSONException, so the load reports the generic
							// message and members stays empty.
							aMemberInfo.baseDealId = memberInfoArray
									.getJSONObject(index)
									.getJSONArray("short_sid_list")
									.getJSONObject(0).getString("base_deal_id");
							aMemberInfo.baseDealName = memberInfoArray
									.getJSONObject(index)
									.getJSONArray("short_sid_list")
									.getJSONObject(0)
									.getString("base_deal_id_name");
							// The member with relation key 1 supplies masterNumber, which
							// VnetHomeActivity shows as the master number.
							if (Integer.parseInt(aMemberInfo.relationType) == 1)
								activity.familyNet.masterNumber = aMemberInfo.phoneNumber;
							// If no entry matches sessionId, familyNet.member keeps whatever value
							// it had before.
							if (aMemberInfo.phoneNumber.equals(
									activity.sessionId)) {// 存储自己信息
								activity.familyNet.member = aMemberInfo;
							}

							activity.familyNet.members.add(aMemberInfo);
						}

						// The label switches once the member array parses, even when it is empty
						// and the loop ran zero times.
						activity.buildButton.setText(R.string.home_set);

						// When homeSet is false, this run only sets it, stores PREF_KEY_HAS_FAMILY_NET,
						// and returns without opening the home screen.
						if (!activity.homeSet) {// 如果没有投入使用
							activity.homeSet = true;
							new PreferenceStore(activity).putFlag(
									AppConstants.PREF_KEY_HAS_FAMILY_NET, true);// 第一次使用家庭网标示
							return;
						}

						// 正常进入家庭V网界面
						Intent intent = new Intent(activity.getApplicationContext(),
								VnetHomeActivity.class);// 具体已建家庭网界面
						activity.startActivity(intent);// 启动
					} else {
						activity.infoDialog.setMessage(json.getString("resp_desc"));
						activity.infoDialog.show();
					}
				}
			} catch (JSONException e) {
				activity.infoDialog.setMessage("应用异常，请稍候再试！");
				activity.infoDialog.show();
			}
		} else {
			activity.infoDialog.setMessage(ErrorMessages
					.getErrorMessage(-1));
			activity.infoDialog.show();
		}
	}
	
}
