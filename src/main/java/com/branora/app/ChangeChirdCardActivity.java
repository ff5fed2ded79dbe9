/*
 * Lets the user pick one child card from the list held in AppState. Every onResume reloads the
 * cards and both index fields from AppState, builds a new CardListAdapter and sizes the ListView
 * to show all rows, so the list matches AppState whenever the screen returns. initView binds the
 * views and sets the header with back, title and save. initListener wires back, save and the
 * transfer button to listener classes that receive this activity.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import java.util.List;
import java.util.Map;

/**
 * 切换儿童卡界面
 */
public class ChangeChirdCardActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	private ListView listView;
	private Button transferButton;
	/**
	 * selectedIndex and currentIndex both start from AppState's selected index on each resume.
	 */
	int selectedIndex;
	int currentIndex;
	CardListAdapter cardAdapter;
	List cards;
	ProgressDialog progressDialog;
	ImageView cardImage;
	/**
	 * Fetched from WatchConfig once, when the activity object is constructed.
	 */
	Map deviceIconMap = WatchConfig.getDeviceIconMap();
	private PreferenceStore preferenceStore = new PreferenceStore(this);

	AppState appState = AppState.getInstance();
	HttpApiClient apiClient = HttpApiClient.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.change_child_card);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		cards = appState.getResults();
		currentIndex = appState.getSelectedIndex();
		selectedIndex = appState.getSelectedIndex();
		cardAdapter = new CardListAdapter(this);
		// Sizes the list to show every card at once, from the new adapter's rows.
		int totalHeight = 0;
		int itemCount = cardAdapter.getCount();
		for (int i = 0; i < itemCount; i++) {
			View listItem = cardAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// For example, 2 rows of 80px with a 1px divider give 160 + 1 × 1 = 161px.
		params.height = totalHeight + listView.getDividerHeight() * (itemCount - 1);

		listView.setLayoutParams(params);
		listView.setAdapter(cardAdapter);
		super.onResume();
	}

	@Override
	public final void initData() {
		super.initData();
	}

	@Override
	public final void initView() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		listView = (ListView) findViewById(R.id.listview);
		transferButton = (Button) findViewById(R.id.tranbt);
		// 初始化头部
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.changechildcard, R.string.save, this);
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new BackClickListener(this));
		rightLayout.setOnClickListener(new SaveCardClickListener(this));
		transferButton.setOnClickListener(new BusinessClickListener(this));
	}

	// 当点击系统返回键的时候执行
	@Override
	public void onBackPressed() {
		// Goes to FamilyLoveActivity explicitly and finishes, so back leads there whatever opened
		// this screen.
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), FamilyLoveActivity.class);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}

}
