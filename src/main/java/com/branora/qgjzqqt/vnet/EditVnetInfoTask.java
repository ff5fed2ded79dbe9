/*
 * Saves the nickname and address typed on VnetHomeActivity. The constructor takes both texts when
 * the task is created. That one snapshot is checked for banned words in onPreExecute, sent in
 * doInBackground and, on success, copied into vnetInfo in onPostExecute. Later typing does not
 * change a task already created.
 */
package com.branora.qgjzqqt.vnet;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.app.R;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.PublicMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the edited nickname and address and updates the local copy on success.
 */
final class EditVnetInfoTask extends AsyncTask {
	
	final VnetHomeActivity activity;
	String nickText;
	String addrText;
	
	EditVnetInfoTask(VnetHomeActivity a){
		activity = a;
		nickText = activity.nickEdit.getText().toString();// 家庭网昵称
		addrText = activity.addrEdit.getText().toString();// 家庭网地址
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return Commands.editFamilyNet(activity.vnetInfo.familyAccount, "2", null, activity.ownerMobile,
				nickText, addrText, "1", activity.ownerMobile, null, "0", "0",
				"1", "1", null);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String r = (String)result;
			
		activity.progressDialog.dismiss();
		// A null or empty reply shows the generic error and stops here; vnetInfo keeps its old
		// nickname and address.
		if (r == null || r.equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(-1), Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject json = new JSONObject(r);
			// code 1 is a refusal whose reason is in resp_desc; the local copy is left unchanged.
			if (json.getString("code").equals("1")) {
				Toast.makeText(activity.getApplicationContext(),
						json.getString("resp_desc"), Toast.LENGTH_SHORT).show();
			} else if (json.getString("resp_code").equals("0000") && json.getInt("code") == 0) {
				// Only on success is the local copy replaced with the submitted text.
				Toast.makeText(activity.getApplicationContext(), 
						"修改成功！", Toast.LENGTH_SHORT).show();

				// 同步改变内存信息
				activity.vnetInfo.address = addrText;// 重新设置家庭V网地址
				activity.vnetInfo.nickName = nickText;// 重新设置家庭V网昵称
			} else {
				Toast.makeText(activity.getApplicationContext(),
						json.getString("resp_desc"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			Toast.makeText(activity.getApplicationContext(), "应用异常，请稍候再试！",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		if(PublicMethod.containsIllegalWord(activity.getApplication(), nickText) ||
				PublicMethod.containsIllegalWord(activity.getApplication(), addrText)){
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.illegalwarming),
					Toast.LENGTH_LONG).show();
			// Cancelling here, before the background step starts, means AsyncTask runs neither
			// doInBackground nor onPostExecute. No loading dialog was created, so progressDialog
			// is not touched for a rejected edit.
			cancel(true);
			return;
		}
		activity.progressDialog = PublicMethod.showLoadingDialog(activity);
	}
}
