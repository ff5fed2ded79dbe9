/*
 * Shows the messages of one phone number, which comes from the "phone" intent extra. The list is
 * taken from MessageParser's store grouped by phone, reversed in place, and bound to rows through
 * MessageDetailAdapter.
 */
package com.branora.app;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MessageDetialActivity extends CommonActivity {
	private ListView listView;
	private SimpleAdapter adapter;
	com.branora.qgjzqqt.net.HttpApiClient messageRepository;
	com.branora.qgjzqqt.model.AppState userManager;
	List<Map<String, String>> messages;
	private MyLinearLayout leftLayout;

	public MessageDetialActivity() {
		messageRepository = com.branora.qgjzqqt.net.HttpApiClient.getInstance();
		userManager = com.branora.qgjzqqt.model.AppState.getInstance();
	}

	@Override
	public final void initData() {

		// The window feature and layout are set in initData, before super.initData runs.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message_detial);
		super.initData();
	}

	@Override
	public final void initView() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		String phoneNumber = getIntent().getStringExtra("phone");
		PublicMethod.getInstance();
		PublicMethod.initBackHeader(phoneNumber, -1, this);
		listView = (ListView) findViewById(R.id.listview);
		new com.branora.qgjzqqt.model.MessageParser();
		messages = (List) com.branora.qgjzqqt.model.MessageParser.getStore()
				.groupByPhone().get(phoneNumber);
		// Reverses the list in place, so rows appear in the opposite of the stored order.
		Collections.reverse(this.messages);
		// Keys and view ids pair by position: the phone, time and context values fill the matching
		// row views.
		adapter = new MessageDetailAdapter(this, this, this.messages,
				new String[] { "phone", "time", "context" }, new int[] {
						R.id.phone, R.id.time, R.id.context });
		listView.setAdapter(adapter);
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new MessageDetailBackListener(this));
		super.initListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
