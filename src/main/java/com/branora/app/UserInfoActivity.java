/*
 * Shows the user's profile rows, sends each row to an editing screen, then stores the edited
 * value. initView fills every TextView from the AppState singleton. initListener gives each row
 * its own Edit*Listener, all sharing one Intent aimed at EditTextActivity. onActivityResult picks
 * the field to update from the result code. After a result with data, AppState.submitRoute runs
 * unless the "isexperience" preference flag is set.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class UserInfoActivity extends CommonActivity {

	private MyLinearLayout leftLayout;

	private TextView numberText, bdTimeText;

	TextView nameText, phoneText, emailText,

	jobText, addressText, descText;

	private RelativeLayout nameLayout, phoneLayout, emailLayout, jobLayout,
			addressLayout, descLayout;

	/**
	 * Singleton read in initView and written in onActivityResult; both use the same getter and
	 * setter pairs, such as the name row with getRouteId and setRouteId.
	 */
	private AppState userSession;

	private PreferenceStore prefs;
	

	public UserInfoActivity() {
		userSession = AppState.getInstance();
		prefs = new PreferenceStore(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {

		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		numberText = (TextView) findViewById(R.id.my_number);
		bdTimeText = (TextView) findViewById(R.id.my_bdtime);
		nameText = (TextView) findViewById(R.id.my_name);
		phoneText = (TextView) findViewById(R.id.my_telphone);
		emailText = (TextView) findViewById(R.id.my_email);
		jobText = (TextView) findViewById(R.id.my_job);
		addressText = (TextView) findViewById(R.id.my_address);
		descText = (TextView) findViewById(R.id.my_desc);
		nameLayout = (RelativeLayout) findViewById(R.id.relative_name);
		phoneLayout = (RelativeLayout) findViewById(R.id.relative_phone);
		emailLayout = (RelativeLayout) findViewById(R.id.relative_email);
		jobLayout = (RelativeLayout) findViewById(R.id.relative_job);
		addressLayout = (RelativeLayout) findViewById(R.id.relative_address);
		descLayout = (RelativeLayout) findViewById(R.id.relative_desc);

		super.initData();
	}

	@Override
	public final void initView() {

		// Called with type 7 before the rows are filled from userSession.
		Commands.fetchByType(7, this);

		numberText.setText(userSession.getSessionId());

		bdTimeText.setText(userSession.getRouteName());

		nameText.setText(userSession.getRouteId());

		phoneText.setText(userSession.getLineCode());

		// the e-mail address is stored with '#' in place of '@'
		if (userSession.getStationList() != null) {
			emailText.setText(userSession.getStationList().replace("#", "@"));
		}
		jobText.setText(userSession.getStartTime());

		addressText.setText(userSession.getEndTime());
		
		descText.setText(userSession.getExtraInfo());

		PublicMethod.getInstance().initHeaderBar(R.string.back,
				R.string.my_info, -1, this);

		super.initView();
	}

	@Override
	public final void initListener() {

		leftLayout.setOnClickListener(new UserInfoBackListener(this));

		// One Intent object, not a copy per row, is handed to all six listeners.
		Intent intent = new Intent(this.getApplicationContext(),
				EditTextActivity.class);

		nameLayout.setOnClickListener(new EditNameListener(this, intent));

		phoneLayout.setOnClickListener(new EditPhoneListener(this, intent));

		emailLayout.setOnClickListener(new EditEmailListener(this, intent));

		jobLayout.setOnClickListener(new EditJobListener(this, intent));

		addressLayout.setOnClickListener(new EditAddressListener(this, intent));

		descLayout.setOnClickListener(new EditDescListener(this, intent));

		super.initListener();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 1 covers all six rows; result codes 2 to 7 map to name, phone, e-mail, job,
		// address and description in that order, and any other code updates no field.
		if (requestCode == 1) {
			if (data != null) {

				if (resultCode == 2 ) {
					String result = data.getStringExtra("result");
					nameText.setText(result);
					userSession.setRouteId(result);
				} else if (resultCode == 3) {
					String result = data.getStringExtra("result");
					phoneText.setText(result);
					userSession.setLineCode(result);
				}  else if (resultCode == 4) {
					String result = data.getStringExtra("result");
					emailText.setText(result);
					userSession.setStationList(result.replace("@", "#"));
				}  else if (resultCode == 5) {
					String result = data.getStringExtra("result");
					jobText.setText(result);
					userSession.setStartTime(result);
				}  else if (resultCode == 6) {
					String result = data.getStringExtra("result");
					addressText.setText(result);
					userSession.setEndTime(result);
				}  else if (resultCode == 7) {
					String result = data.getStringExtra("result");
					descText.setText(result);
					userSession.setExtraInfo(result);
				} 
				// Reached for any result code once data is non-null, including codes that matched
				// no field.
				if (!prefs.getFlag("isexperience")) {
					AppState.submitRoute();
				}
			}
		}
	}
}
