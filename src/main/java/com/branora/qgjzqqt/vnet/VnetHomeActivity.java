/*
 * Screen for the family network held in the shared FamilyNetInfo: nickname, address, master
 * number, plan name and member list. initData looks up the views and attaches the list. initView
 * fills the views and locks the text fields for non-owners. initListener hooks up the back, save,
 * add-member, disband and row-tap handlers. onResume rebuilds memberList from vnetInfo.members
 * each time the screen resumes, so member changes show on return. Background tasks share this
 * activity's progressDialog, vnetInfo and flagStore fields.
 */
package com.branora.qgjzqqt.vnet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.FamilyNetInfo;
import com.branora.qgjzqqt.model.MemberInfo;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能：家庭V网界面<br>
 * 类作用：家庭V网<br>
 */
public class VnetHomeActivity extends CommonActivity {
	EditText nickEdit;
	EditText addrEdit;
	private TextView masterNumView;
	private TextView comboNameView;
	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	private Button addMemberButton;
	private Button cancelButton;
	private ListView listView;
	/**
	 * Rows for MemberListAdapter, one map per member with keys "realtionName" and "memberMobile",
	 * rebuilt in onResume.
	 */
	List memberList = new ArrayList();
	FamilyNetInfo vnetInfo = FamilyNetInfo.getInstance();
	private SimpleAdapter adapter;
	/**
	 * ownerMobile is the signed-in number from AppState, and isOwner tells whether that user is
	 * the master. Both are set in initView and read by the adapter and the listeners.
	 */
	String ownerMobile;
	boolean isOwner;
	ProgressDialog progressDialog;// 进度条

	@Override
	public final void initData() {
		listView = (ListView) findViewById(R.id.listview);
		LayoutInflater li = LayoutInflater.from(this
				.getApplicationContext());
		View headview = li.inflate(R.layout.vnet_headview_build_home, null);
		adapter = new MemberListAdapter(this, this.getApplicationContext(),
				memberList, new String[] { "realtionName", "memberMobile" },
				new int[] { R.id.memberName, R.id.memberNum });
		// The header view takes list position 0, which is why HomeItemClickListener subtracts one
		// from the position.
		listView.addHeaderView(headview);
		listView.setAdapter(adapter);

		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);

		nickEdit = (EditText) findViewById(R.id.home_nick);
		addrEdit = (EditText) findViewById(R.id.home_addr);
		masterNumView = (TextView) findViewById(R.id.master_num);
		comboNameView = (TextView) findViewById(R.id.combo_name);

		addMemberButton = (Button) findViewById(R.id.add_member);
		cancelButton = (Button) findViewById(R.id.cancle_vnet);
	}

	@Override
	public final void initView() {
		ownerMobile = AppState.getInstance().sessionId;
		isOwner = vnetInfo.isMaster();
		if (isOwner) {
			// Only owners get a save label. This matches initListener, which wires the save action
			// only when isOwner is true.
			PublicMethod.getInstance().initBackHeader("家庭V网", R.string.save, this);
		} else {
			PublicMethod.getInstance().initBackHeader("家庭V网", -1, this);
			nickEdit.setEnabled(false);
			addrEdit.setEnabled(false);
		}

		masterNumView.setText(vnetInfo.masterNumber);
		addrEdit.setText(vnetInfo.address);
		nickEdit.setText(vnetInfo.nickName);
		comboNameView.setText(vnetInfo.dealName);
	}

	@Override
	public final void initListener() {
		// One Intent is shared by the add-member and row-tap listeners, and each sets its target
		// class before starting.
		Intent intent = new Intent();

		leftLayout.setOnClickListener(new HomeBackClickListener(this));
		if (isOwner) {
			rightLayout.setOnClickListener(new HomeEditClickListener(this));
		}
		addMemberButton.setOnClickListener(new HomeAddMemberClickListener(this,
				intent));
		cancelButton.setOnClickListener(new HomeCancelClickListener(this));
		listView.setOnItemClickListener(new HomeItemClickListener(this,
				intent));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_vnet_build_home);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		memberList.clear();
		for (Iterator iter = vnetInfo.members.iterator(); iter.hasNext();) {
			MemberInfo aMemberInfo = (MemberInfo) iter.next();
			Map itemJson = new HashMap();
			// relationType holds a relation key, so this lookup gives its display name. The user's
			// own relation, "本人", is shown as "户主".
			String currentRealtionName = (String) WatchConfig.getAllRelations()
					.get(aMemberInfo.relationType);

			if (currentRealtionName.equals("本人")) {
				currentRealtionName = "户主";
			}

			itemJson.put("realtionName", currentRealtionName);
			itemJson.put("memberMobile", aMemberInfo.phoneNumber);

			memberList.add(itemJson);
		}
		// Redraws the list from the rebuilt rows.
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	private final int maxMembers = 9;
	/**
	 * DisbandVnetTask uses flagStore to clear PREF_KEY_HAS_FAMILY_NET after a disband succeeds.
	 */
	PreferenceStore flagStore = new PreferenceStore(this);

}
