/*
 * Shows the service-agreement page with a header that has a back button and a title but no
 * right-hand action; the left header area closes the screen through ServerFinishListener.
 */
package com.branora.app;

import android.os.Bundle;
import android.view.Window;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class ServerActivity extends CommonActivity{
    
    private MyLinearLayout leftLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title bar is removed before the layout is set, because Android requires window
		// features to be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.server);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		super.initData();
		// leftLayout is looked up here, so it is set by the time initListener attaches the finish
		// listener.
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
	}

	@Override
	public final void initView() {
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.serviceAgreement, -1, this);
		super.initView();
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new ServerFinishListener(this));
	}

}
