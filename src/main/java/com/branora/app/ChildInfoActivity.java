/*
 * Shows one child's record, the UserProfile at the "index" extra in AppState's results, and lets
 * the user edit three of its fields. initData binds the views, and initView fills ten text views
 * from profile getters. initListener sends the name, school and address rows to EditTextActivity
 * through one shared Intent, while sex and birthday get IdleClickListener. Edited text comes back
 * in onActivityResult keyed by result code and is written to both the text view and the profile.
 * Outside experience mode the profile is then synced.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

/**
 * 儿童信息界面
 */
public class ChildInfoActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	private Button syncButton;
	private RelativeLayout nameLayout;
	private RelativeLayout sexLayout;
	private RelativeLayout birthdayLayout;
	private RelativeLayout schoolLayout;
	private RelativeLayout addressLayout;
	private TextView childNumberText;
	private TextView childTypeText;
	private TextView childStatusText;
	private TextView childCityText;
	private TextView childTimeText;
	TextView childNameText;
	private TextView childSexText;
	private TextView childBirthdayText;
	TextView childSchoolText;
	TextView childAddressText;
	/**
	 * Taken straight from AppState's results list, so its setters change that shared entry.
	 */
	private UserProfile profile;
	private PreferenceStore preferenceStore = new PreferenceStore(this);
	private int childIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_childinfo);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);

		childNumberText = (TextView) findViewById(R.id.child_number);
		childTypeText = (TextView) findViewById(R.id.child_type);
		childStatusText = (TextView) findViewById(R.id.child_status);
		childCityText = (TextView) findViewById(R.id.child_city);
		childTimeText = (TextView) findViewById(R.id.child_time);
		childNameText = (TextView) findViewById(R.id.child_name);
		childSexText = (TextView) findViewById(R.id.child_sex);
		childBirthdayText = (TextView) findViewById(R.id.child_birthday);
		childSchoolText = (TextView) findViewById(R.id.child_school);
		childAddressText = (TextView) findViewById(R.id.child_address);

		nameLayout = (RelativeLayout) findViewById(R.id.relative_name);
		sexLayout = (RelativeLayout) findViewById(R.id.relative_sex);
		birthdayLayout = (RelativeLayout) findViewById(R.id.relative_birthday);
		schoolLayout = (RelativeLayout) findViewById(R.id.relative_school);
		addressLayout = (RelativeLayout) findViewById(R.id.relative_address);
		syncButton = (Button) findViewById(R.id.datasyc);

		super.initData();
	}

	@Override
	public final void initView() {
		Bundle bundle = getIntent().getExtras();
		// Bundle.getInt returns 0 when "index" is absent, so the first result would be shown.
		childIndex = bundle.getInt("index");
		AppState state = AppState.getInstance();
		profile = (UserProfile) state.getResults().get(childIndex);
		childNumberText.setText(profile.getUserId());
		childTypeText.setText(profile.getRegionId());
		childStatusText.setText(profile.getDeviceId());
		childCityText.setText(profile.getDeviceType());
		childTimeText.setText(profile.getOwnerName());
		// Each text view shows whichever getter is paired with it here; childNameText shows
		// getPhoneNumber, and onActivityResult writes name edits back through setPhoneNumber.
		childNameText.setText(profile.getPhoneNumber());
		childSexText.setText(profile.getExpireDate());
		childBirthdayText.setText(profile.getPlanCode());
		childSchoolText.setText(profile.getServiceLevel());
		childAddressText.setText(profile.getQuota());
		// 初始化头部
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.child_info, -1, this);
		super.initView();
	}

	@Override
	public final void initListener() {

		leftLayout.setOnClickListener(new ChildInfoCloseClickListener(this));
		// This one Intent object is passed to all three edit listeners.
		Intent intent = new Intent(getApplicationContext(), EditTextActivity.class);
		nameLayout.setOnClickListener(new ChildNameClickListener(this, intent));
		sexLayout.setOnClickListener(new IdleClickListener(this));
		birthdayLayout.setOnClickListener(new IdleClickListener(this));
		schoolLayout.setOnClickListener(new ChildSchoolClickListener(this, intent));
		addressLayout.setOnClickListener(new ChildAddressClickListener(this, intent));
		syncButton.setOnClickListener(new ChildSyncClickListener(this));
		super.initListener();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs only for request code 1 with data: result 8 is the name, 9 the school and 10 the
		// address. Any other result code with data skips the updates but still reaches the sync
		// step below.
		if (requestCode == 1 && data != null) {
			if (resultCode == 8) {
				String str = data.getStringExtra("result");
				childNameText.setText(str);
				profile.setPhoneNumber(str);
			} else if (resultCode == 9) {
				String str = data.getStringExtra("result");
				childSchoolText.setText(str);
				profile.setServiceLevel(str);
			} else if (resultCode == 10) {
				String str = data.getStringExtra("result");
				childAddressText.setText(str);
				profile.setQuota(str);
			}
			// 是否体验模式
			if (!preferenceStore.getFlag("isexperience")) {
				// Skipped when the "isexperience" flag is set; otherwise the profile is synced and
				// the AppState entry's phone number is set from the name text.
				profile.syncProfile();
				((UserProfile) AppState.getInstance().getResults().get(childIndex))
						.setPhoneNumber(childNameText.getText().toString());
			}
		}
	}
}
