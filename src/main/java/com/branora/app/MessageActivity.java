/*
 * Message settings screen with fifteen slide switches in six groups: two tip switches backed by
 * preference flags, and five groups mirroring the static arrays of PeriodSelection. initData finds
 * the switches and gives each one the scroll view. initListener attaches one listener per switch,
 * and each group listener receives its index and the group's shared array. onStart starts a
 * MessageQueryThread with a MessageHandler for this activity each time the screen starts.
 * refreshSwitches copies the stored state back onto every switch.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ScrollView;

import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.SlipSwitch4Conflict;

public class MessageActivity extends CommonActivity {
	ProgressDialog progressDialog;
	private MyLinearLayout leftLayout;
	/**
	 * Group sizes must be at least the lengths of the matching PeriodSelection arrays, because
	 * refreshSwitches loops over those lengths.
	 */
	SlipSwitch4Conflict[] tipSwitches = new SlipSwitch4Conflict[2];
	SlipSwitch4Conflict[] noticeSwitches = new SlipSwitch4Conflict[4];
	SlipSwitch4Conflict[] smsSwitches = new SlipSwitch4Conflict[3];
	SlipSwitch4Conflict[] groupFSwitches = new SlipSwitch4Conflict[2];
	SlipSwitch4Conflict[] groupGSwitches = new SlipSwitch4Conflict[2];
	SlipSwitch4Conflict[] groupHSwitches = new SlipSwitch4Conflict[2];
	com.branora.qgjzqqt.model.PeriodSelection messageSettings;
	PreferenceStore prefs = new PreferenceStore(this);

	/** Sets every switch to its stored state. */
	static void refreshSwitches(MessageActivity activity) {
		// The tip switches take their state from the tipToNotice and tipToSMS preference flags,
		// not from PeriodSelection.
		activity.tipSwitches[0].setOn(activity.prefs
				.getFlag("tipToNotice"));
		activity.tipSwitches[1].setOn(activity.prefs
				.getFlag("tipToSMS"));
		// Each loop is bounded by its array's length, so the matching switch group must have that
		// many filled slots.
		for (int i = 0; i < com.branora.qgjzqqt.model.PeriodSelection.periods1To4.length; i++) {
			activity.noticeSwitches[i]
					.setOn(com.branora.qgjzqqt.model.PeriodSelection.periods1To4[i]);
		}
		for (int i = 0; i < com.branora.qgjzqqt.model.PeriodSelection.periods5To7.length; i++) {
			activity.smsSwitches[i]
					.setOn(com.branora.qgjzqqt.model.PeriodSelection.periods5To7[i]);
		}
		for (int i = 0; i < com.branora.qgjzqqt.model.PeriodSelection.periods8To9.length; i++) {
			activity.groupFSwitches[i]
					.setOn(com.branora.qgjzqqt.model.PeriodSelection.periods8To9[i]);
		}
		for (int i = 0; i < com.branora.qgjzqqt.model.PeriodSelection.periods10To11.length; i++) {
			activity.groupGSwitches[i]
					.setOn(com.branora.qgjzqqt.model.PeriodSelection.periods10To11[i]);
		}
		for (int i = 0; i < com.branora.qgjzqqt.model.PeriodSelection.periods12To13.length; i++) {
			activity.groupHSwitches[i]
					.setOn(com.branora.qgjzqqt.model.PeriodSelection.periods12To13[i]);
		}
	}

	@Override
	public final void initData() {
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);

		tipSwitches[0] = (SlipSwitch4Conflict) findViewById(R.id.switch1);

		tipSwitches[1] = (SlipSwitch4Conflict) findViewById(R.id.switch2);

		noticeSwitches[0] = (SlipSwitch4Conflict) findViewById(R.id.switch3);

		noticeSwitches[1] = (SlipSwitch4Conflict) findViewById(R.id.switch4);

		noticeSwitches[2] = (SlipSwitch4Conflict) findViewById(R.id.switch5);

		noticeSwitches[3] = (SlipSwitch4Conflict) findViewById(R.id.switch6);

		smsSwitches[0] = (SlipSwitch4Conflict) findViewById(R.id.switch7);

		smsSwitches[1] = (SlipSwitch4Conflict) findViewById(R.id.switch8);

		smsSwitches[2] = (SlipSwitch4Conflict) findViewById(R.id.switch9);

		groupFSwitches[0] = (SlipSwitch4Conflict) findViewById(R.id.switch10);

		groupFSwitches[1] = (SlipSwitch4Conflict) findViewById(R.id.switch11);

		groupGSwitches[0] = (SlipSwitch4Conflict) findViewById(R.id.switch12);

		groupGSwitches[1] = (SlipSwitch4Conflict) findViewById(R.id.switch13);

		groupHSwitches[0] = (SlipSwitch4Conflict) findViewById(R.id.switch14);

		groupHSwitches[1] = (SlipSwitch4Conflict) findViewById(R.id.switch15);

		// Every slot of every group must be filled above before these loops, which dereference
		// each one.
		for (int i = 0; i < tipSwitches.length; i++) {
			tipSwitches[i].setParentView(scrollView);
		}
		for (int i = 0; i < noticeSwitches.length; i++) {
			noticeSwitches[i].setParentView(scrollView);
		}
		for (int i = 0; i < smsSwitches.length; i++) {
			smsSwitches[i].setParentView(scrollView);
		}
		for (int i = 0; i < groupFSwitches.length; i++) {
			groupFSwitches[i].setParentView(scrollView);
		}
		for (int i = 0; i < groupGSwitches.length; i++) {
			groupGSwitches[i].setParentView(scrollView);
		}
		for (int i = 0; i < groupHSwitches.length; i++) {
			groupHSwitches[i].setParentView(scrollView);
		}
		super.initData();
	}

	@Override
	public final void initView() {
		// The loading dialog shown here is kept in progressDialog.
		progressDialog = PublicMethod.showLoadingDialog(this);
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		messageSettings = new com.branora.qgjzqqt.model.PeriodSelection();
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.messageset, -1, this);
		super.initView();
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new MessageBackListener(this));
		tipSwitches[0]
				.setOnChangeListener(new TipToNoticeListener(
						this));
		tipSwitches[1]
				.setOnChangeListener(new TipToSmsListener(this));
		// Each listener gets the switch index and its group's shared array, so one listener class
		// serves all five groups.
		for (int i = 0; i < noticeSwitches.length; i++) {
			noticeSwitches[i]
					.setOnChangeListener(new CheckedItemListener(
							this, i, com.branora.qgjzqqt.model.PeriodSelection.periods1To4));
		}
		for (int i = 0; i < smsSwitches.length; i++) {
			smsSwitches[i]
					.setOnChangeListener(new CheckedItemListener(
							this, i, com.branora.qgjzqqt.model.PeriodSelection.periods5To7));
		}
		for (int i = 0; i < groupFSwitches.length; i++) {
			groupFSwitches[i]
					.setOnChangeListener(new CheckedItemListener(
							this, i, com.branora.qgjzqqt.model.PeriodSelection.periods8To9));
		}
		for (int i = 0; i < groupGSwitches.length; i++) {
			groupGSwitches[i]
					.setOnChangeListener(new CheckedItemListener(
							this, i, com.branora.qgjzqqt.model.PeriodSelection.periods10To11));
		}
		for (int i = 0; i < groupHSwitches.length; i++) {
			groupHSwitches[i]
					.setOnChangeListener(new CheckedItemListener(
							this, i, com.branora.qgjzqqt.model.PeriodSelection.periods12To13));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the window feature to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message);
		super.onCreate(savedInstanceState);
	}

	/**
	 * The query thread starts on every onStart, not only the first, so returning to the screen
	 * queries the settings again.
	 */
	@Override
	protected void onStart() {
		MessageHandler messageHandler = new MessageHandler(this);
		new MessageQueryThread(this, messageHandler).start();
		super.onStart();
	}
}
