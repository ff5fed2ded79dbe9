/*
 * Switches the active card in the background. onPreExecute shows a loading dialog and points
 * apiClient's token at the selected card's user ID. doInBackground calls Commands.loadEntryAt with
 * selectedIndex. onPostExecute dismisses the dialog and, on a non-negative result, resets the
 * Commands flags and fetches with type -1 before reporting success.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.PublicMethod;

/**
 * 保存用户“ card ”卡任务。
 *
 */
public final class SaveCardTask extends AsyncTask<Object, Object, Object> {

	/** 创建该任务的对象 */
	final ChangeChirdCardActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该任务的对象
	 */
	public SaveCardTask(ChangeChirdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return Commands.loadEntryAt(activity, activity.selectedIndex);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer resultCode = (Integer) result;
		activity.progressDialog.dismiss();
		// On failure, the token set in onPreExecute is switched back to the card at
		// currentIndex.
		if (resultCode < 0) {
			activity.apiClient.setToken(((UserProfile) activity.cards.get(activity.currentIndex)).getUserId());
			Toast.makeText(activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(resultCode.intValue()),
					Toast.LENGTH_SHORT).show();
		} else {
			Commands.resetFlags();
			Commands.fetchByType(-1, activity);
			Toast.makeText(activity.getApplicationContext(), "保存成功！",
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		// The dialog and token are set here because onPreExecute always completes before
		// doInBackground starts. onPostExecute relies on progressDialog being assigned here.
		activity.progressDialog = PublicMethod.showLoadingDialog(activity);
		activity.apiClient.setToken(((UserProfile) activity.cards.get(
				activity.selectedIndex)).getUserId());
		super.onPreExecute();
	}
}
