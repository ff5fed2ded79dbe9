/*
 * Shows a screen with a single text field under a header bar with back and save buttons, and
 * passes the activity to both button listeners. When back is pressed while progressDialog exists,
 * the dialog is dismissed, task is cancelled and cancelled is set, all before the normal back
 * handling runs.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class BaokongActivity extends CommonActivity {

	private MyLinearLayout leftLayout, rightLayout;
	EditText inputText;

	@Override
	public final void initData() {
		super.initData();
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		inputText = (EditText) findViewById(R.id.text);
	}

	@Override
	public final void initView() {
		PublicMethod.getInstance().initHeaderBar(R.string.back,
				R.string.baokong, R.string.save, this);
	}


	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new BaokongBackListener(this));
		rightLayout.setOnClickListener(new BaokongSubmitListener(this));
	}

	AddNumberTask task;

	ProgressDialog progressDialog;

	/**
	 * Becomes true when the back button cancels task.
	 */
	boolean cancelled;

	@Override
	public void onBackPressed() {
		// A non-null dialog is taken as the sign that task is in flight, so both are stopped
		// together.
		if (progressDialog != null) {
			progressDialog.dismiss();
			// cancel(true) allows the task's worker thread to be interrupted.
			task.cancel(true);
			cancelled = true;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_baokong);
		super.onCreate(savedInstanceState);
	}
	
}
