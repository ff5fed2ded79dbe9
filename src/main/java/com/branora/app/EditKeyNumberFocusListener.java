/*
 * Hides an EditText's hint while it has focus and puts it back when focus leaves. The view's tag
 * holds the hint text in between.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

final class EditKeyNumberFocusListener implements OnFocusChangeListener {

	final EditKeyNumberActivity activity;

	EditKeyNumberFocusListener(final EditKeyNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {
		final EditText editText = (EditText) v;
		if (!hasFocus) {
			// Relies on an earlier focus gain having stored the hint in the tag. Without that,
			// getTag() is null and toString() throws.
			editText.setHint(editText.getTag().toString());
		} else {
			editText.setTag((editText.getHint()).toString());
			editText.setHint("");
		}
	}

}
