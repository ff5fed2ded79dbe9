/*
 * Checks the name and number typed into EditKeyNumberActivity. checkInput returns -1 for a bad
 * name length and -2 for a bad number length, and then the name is checked against illegal words.
 * If everything passes, both values go back trimmed, with a result code parsed from the activity's
 * requestCode extra, and the activity finishes.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.branora.app.tools.PublicMethod;

final class EditKeyNumberSaveListener implements OnClickListener {
	final EditKeyNumberActivity activity;
	private final Intent intent;

	EditKeyNumberSaveListener(final EditKeyNumberActivity activity, final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(final View v) {
		final int result = EditKeyNumberActivity.checkInput(activity.nameEdit
				.getText().toString().trim(), activity.numberEdit.getText().toString()
				.trim());
		// Any other negative code rejects the input without a message.
		if (result < 0) {
			if (result == -1) {
				Toast.makeText(activity, "名称长度应在2到6位之间",
						Toast.LENGTH_SHORT).show();
			} else if (result == -2) {
				Toast.makeText(activity, "号码长度应在3到18位之间",
						Toast.LENGTH_SHORT).show();
			}
		} else if (PublicMethod.containsIllegalWord(activity.getApplication(),
				activity.nameEdit.getText().toString())) {
			Toast.makeText(
					activity.getApplicationContext(),
					activity.getResources().getString(R.string.illegalwarming),
					Toast.LENGTH_LONG).show();
		} else {
			intent.putExtra("name", activity.nameEdit.getText().toString().trim());
			intent.putExtra("number", activity.numberEdit.getText().toString().trim());
			final String requestCode = activity.intent.getStringExtra("requestCode");
			// The requestCode extra must be a numeric string. A null or non-numeric value makes
			// Integer.valueOf throw NumberFormatException.
			activity.setResult(Integer.valueOf(requestCode), intent);
			activity.finish();
		}
	}
}
