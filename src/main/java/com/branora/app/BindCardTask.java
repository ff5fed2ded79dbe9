/*
 * Runs Commands.bindCard in the background with the child number, main number and verify code plus
 * the activity's cardNumbers, then turns the integer reply into UI feedback. Negative values show
 * an ErrorMessages toast. Small codes pick a toast, a prompt to open the service, or the
 * remove-bind popup. Values above 100 offer a new login.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.ExitConfirmDialog;

final class BindCardTask extends AsyncTask<String, Integer, Integer> {
	final BusinessProcessingActivity activity;

	BindCardTask(
			BusinessProcessingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Integer doInBackground(String... params) {
		// params must hold the child number, main number and verify code, in that order.
		return Commands.bindCard(params[0], params[1],
				params[2], activity.cardNumbers);
	}

	@Override
	protected final void onPostExecute(Integer result) {
		this.activity.progressDialog.dismiss();
		if (result.intValue() < 0) {
			Toast.makeText(
					activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(result.intValue()),
					Toast.LENGTH_LONG).show();
		} else {
			switch (result.intValue()) {
			case -1:
				Toast.makeText(
						activity.getApplicationContext(),
						ErrorMessages.getErrorMessage(-1),
						Toast.LENGTH_LONG).show();
				break;
			case 1:
				Toast.makeText(activity.getApplicationContext(),
						"绑定失败", Toast.LENGTH_LONG).show();
				break;
			case 3:
				// Offers to open the service for the child number. OpenChildListener goes on to
				// ChildBusinessActivity, and DismissDialogListener only closes the prompt.
				ExitConfirmDialog dialog = new ExitConfirmDialog(
						activity);
				dialog.setTitle(R.string.friendlyReminder);
				dialog.setMessage(activity.childNumInput.getText()
						.toString()
						+ "号码尚未开通亲情通业务，立即开通？");
				dialog.setPositiveText("确定");
				dialog.setNegativeText("取消");
				dialog.setPositiveListener(new OpenChildListener(this, dialog));
				dialog.setNegativeListener(new DismissDialogListener(this,
						dialog));
				dialog.show();
				break;
			case 4:
				Toast.makeText(activity.getApplicationContext(),
						"验证码错误，请核对后再进行绑定！", Toast.LENGTH_LONG)
						.show();
				break;
			case 5:
				Toast.makeText(activity.getApplicationContext(),
						"验证码已失效，请重新获取验证码！", Toast.LENGTH_LONG)
						.show();
				break;
			case 6:
				Toast.makeText(activity.getApplicationContext(),
						"您已经绑定过了，不需要再次绑定！", Toast.LENGTH_LONG)
						.show();
				break;
			case 7:
				// Preselects the first card as lastPhone; if the user confirms in the popup,
				// BindConfirmListener passes it to BindCheckTask.
				this.activity.lastPhone = this.activity.cardNumbers[0];
				this.activity.showRemoveBindPopup();
				break;
			default:
				break;
			}

			// This is checked after the switch, so a value such as 101 matches no case and shows
			// only this dialog. Values 0, 2 and 8 to 100 show nothing.
			if (result.intValue() > 100) {
				ExitConfirmDialog dialog = new ExitConfirmDialog(
						activity);
				dialog.setTitle(R.string.friendlyReminder);
				dialog.setMessage("绑定成功！登陆或者重新登陆查看子卡信息？");
				dialog.setPositiveText("是");
				dialog.setNegativeText("否");
				dialog.setPositiveListener(new AccountRefreshListener(this, dialog));
				dialog.setNegativeListener(new CancelDialogListener(this, dialog));
				dialog.show();
			}
		}
		// Runs for every result, errors included, so the code button is always reset.
		this.activity.resetCodeButton();
	}
}
