/*
 * Checks the text typed into EditTextActivity and returns it to the caller, with the result code
 * chosen by the activity's flag. For every flag, empty input and illegal words are rejected first.
 * Some flags then add a length or email check. Each accepted branch puts the text into the shared
 * Intent, sets its code and finishes. A flag that matches no branch leaves the screen open and
 * returns nothing.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.branora.qgjzqqt.net.Validator;
import com.branora.app.tools.PublicMethod;

final class EditTextSaveListener implements OnClickListener {

	final EditTextActivity activity;
	private final Intent intent;

	EditTextSaveListener(final EditTextActivity activity, final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(final View v) {
		final String text = activity.editText.getText().toString();
		// Because empty text stops here, the later checks for an empty trimmed string only matter
		// for input made only of spaces.
		if (text == null || text.equals("")) {
			Toast.makeText(activity.getApplicationContext(), "请输入内容",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (PublicMethod.containsIllegalWord(activity.getApplication(),
				text)) {
			Toast.makeText(
					activity.getApplicationContext(),
					activity.getResources().getString(R.string.illegalwarming),
					Toast.LENGTH_LONG).show();
			return;
		}
		// Only the phrase branch uses the "resultText" key and adds the index. Every other branch
		// returns the text under "result".
		if ("phrase".equals(activity.flag)) {
			intent.putExtra("resultText", text);
			intent.putExtra("index", activity.index);
			activity.setResult(2, intent);
			activity.finish();
		} else if ("my_name".equals(activity.flag)) {
			// A trimmed name of 2 to 6 characters passes and 1 character is rejected. Input of
			// only spaces trims to empty, so it skips the length check and is accepted.
			if ((!(2 <= text.trim().length() && text.trim().length() <= 6))
					&& !"".equals(text.trim())) {
				Toast.makeText(v.getContext(), "姓名长度应在2到6位之间",
						Toast.LENGTH_SHORT).show();
			} else {
				// The untrimmed text is returned, so surrounding spaces are kept. The result code
				// 2 is the same one the phrase branch uses.
				intent.putExtra("result", activity.editText.getText().toString());
				activity.setResult(2, intent);
				activity.finish();
			}
		} else if ("my_telphone".equals(activity.flag)) {
			// Both bounds are inclusive, so trimmed lengths 3 through 18 pass. For example, 11
			// digits are accepted.
			if ((!((3 <= text.trim().length())
					&& (text.trim().length() <= 18)))
					&& !"".equals(text.trim())) {
				Toast.makeText(v.getContext(), "电话号码长度应在3到18位之间",
						Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("result", activity.editText.getText().toString());
				activity.setResult(3, intent);
				activity.finish();
			}
		} else if ("my_email".equals(activity.flag)) {
			// The text cannot be empty here, so every value on this path goes through
			// Validator.isValidEmail, untrimmed.
			if (text.length() != 0 && !Validator.isValidEmail(text)) {
				Toast.makeText(v.getContext(), "无效的邮件地址",
						Toast.LENGTH_SHORT).show();
			} else {
				intent.putExtra("result", text);
				activity.setResult(4, intent);
				activity.finish();
			}
		} else if ("my_job".equals(activity.flag)) {
			// The remaining flags map straight to result codes 5 to 10, with no further check.
			intent.putExtra("result", text);
			activity.setResult(5, intent);
			activity.finish();
		} else if ("my_address".equals(activity.flag)) {
			intent.putExtra("result", text);
			activity.setResult(6, intent);
			activity.finish();
		} else if ("my_desc".equals(activity.flag)) {
			intent.putExtra("result", text);
			activity.setResult(7, intent);
			activity.finish();
		} else if ("child_name".equals(activity.flag)) {
			intent.putExtra("result", text);
			activity.setResult(8, intent);
			activity.finish();
		} else if ("child_school".equals(activity.flag)) {
			intent.putExtra("result", text);
			activity.setResult(9, intent);
			activity.finish();
		} else if ("child_address".equals(activity.flag)) {
			intent.putExtra("result", text);
			activity.setResult(10, intent);
			activity.finish();
		}
	}
}
