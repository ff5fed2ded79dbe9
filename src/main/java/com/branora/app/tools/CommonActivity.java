package com.branora.app.tools;

import android.app.Activity;
import android.os.Bundle;

/** Base of the app's screens: onCreate runs initData, initView and initListener in that order. */
public class CommonActivity extends Activity {

	/** State handed from one screen instance to the next (PersonalCenterActivity keeps its AppState here). */
	protected static Object savedState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initView();
		initListener();
	}

	public void initData() {
	}

	public void initView() {
	}

	public void initListener() {
	}

	public void setSavedState(Object state) {
		savedState = state;
	}
}
