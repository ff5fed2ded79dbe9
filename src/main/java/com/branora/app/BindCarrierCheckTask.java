/*
 * Continues the bind after the carrier check that SubmitBindListener starts with the main number.
 * It keeps the typed code and both numbers. When CarrierCheckTask reports a result, it either
 * shows the error or carries on according to the length of the verify code.
 */
package com.branora.app;

import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.CarrierCheckTask;
import com.branora.app.tools.PublicMethod;

final class BindCarrierCheckTask extends
		CarrierCheckTask {
        private final SubmitBindListener listener;
        private final String verifyCode;
        private final String childNumber;
        private final String mainNumber;

	BindCarrierCheckTask(SubmitBindListener listener, PublicMethod publicMethod,
			String verifyCode, String childNumber, String mainNumber) {
		super(publicMethod);
		this.listener = listener;
        this.verifyCode = verifyCode;
        this.childNumber = childNumber;
        this.mainNumber = mainNumber;
	}

	@Override
	protected final void onResult(final Integer result) {
		// Only the error path dismisses the progress dialog here. On the length-4 path,
		// BindCardTask.onPostExecute dismisses it.
		if (result.intValue() < 0) {
			Toast.makeText(
					this.listener.activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(result.intValue()),
					Toast.LENGTH_SHORT).show();
			this.listener.activity.progressDialog.dismiss();
		} else {
			// Length 4 binds directly through BindCardTask, and length 6 goes through
			// submitNumbers. Any other length starts nothing.
			switch (this.verifyCode.length()) {
			case 4:
				BindCardTask bindTask = new BindCardTask(
						this.listener.activity);
				// The order child, main, code matches what BindCardTask hands to
				// Commands.bindCard.
				String[] params = { this.childNumber, this.mainNumber, this.verifyCode };
				bindTask.execute(params);
				break;
			case 6:
				BusinessProcessingActivity.submitNumbers(this.listener.activity, this.childNumber,
						this.verifyCode);
			}
		}
	}
}
