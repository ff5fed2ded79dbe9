/*
 * Shows the family-care home screen: a header with the main account, then either a service sign-up
 * bar or the selected child card, and a draggable grid of feature cards. Each onResume reads the
 * shared AppState and picks which bar to show. It then fills the grid from an async load, from the
 * menu list cached in UserDatabase, or with placeholder cards. loadGrid decides which icon and
 * label set the grid uses, and loadExperienceAccount fills AppState with profiles parsed from the
 * account session message. The saved instance state carries AppState through a save and restore,
 * and onPause works with onWindowFocusChanged to warn when focus is lost while this screen stays
 * on top.
 */
package com.branora.app;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.DragGrid;
import com.branora.app.tools.GridDragAdapter;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.Scroll4Gridview;
import com.branora.app.tools.WatchConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲情页面
 */
public class FamilyLoveActivity extends CommonActivity {

	PublicMethod parseUtil = PublicMethod.getInstance();//解析数据工具类
	//存储对象
	private com.branora.qgjzqqt.net.HttpApiClient dataStore = com.branora.qgjzqqt.net.HttpApiClient.getInstance();
	com.branora.qgjzqqt.model.AppState user = com.branora.qgjzqqt.model.AppState.getInstance();
	com.branora.qgjzqqt.net.PreferenceStore preferences = new com.branora.qgjzqqt.net.PreferenceStore(this);
	com.branora.qgjzqqt.model.AccountSession cardService = new com.branora.qgjzqqt.model.AccountSession();
	//业务无关组件
	Handler handler = new FamilyLoveHandler(this);
	ProgressDialog progressDialog;
	/**
	 * Set in onPause and cleared on every focus change, so a focus loss that no pause came before
	 * is treated as losing focus while still in front.
	 */
	public boolean leavingApp = false;
	/**
	 * Matched as a substring of the top task's activity class name in onWindowFocusChanged.
	 */
	public String activityClassName = "com.branora.app.FamilyLoveActivity";
	//组件
	private RelativeLayout transactionLayout;//开通业务栏
	private RelativeLayout childCardLayout;//子卡选择栏
	private ScrollView scrollView;
	private LinearLayout leftLayout, rightLayout;
	private RelativeLayout mainCardLayout;//主卡布局，显示选择的子卡
	private TextView mainCardText, childCardText;
	private DragGrid cardGrid;//九宫格卡片
	private Button transactButton, feelingButton;//卡片里面业务办理按钮
	com.branora.app.tools.ShadeDialog firstUseDialog;
	//业务相关变量
	private String accountState;//主卡状态
	/**
	 * Profiles under the signed-in account; null or empty selects the sign-up bar in onResume and
	 * the default grid in loadGrid.
	 */
	List cards;// 登录主账号下子卡容器
	com.branora.app.tools.UserDatabase cardManager;
	
	/**
	 * 加载卡片
	 * @param list
	 */
	void loadGrid(List list) {
		
		// The watch icon and label set is the default. It stays in use when there are no cards, in
		// experience mode, or when the selected profile's token is not "W86". The empty check
		// comes first, so get(selectedIndex) is never reached on an empty list.
		GridDragAdapter adapter = new GridDragAdapter(this, list,
				WatchConfig.watchIconIds, WatchConfig.menuLabelIds, cardGrid);
		//无绑定子卡或体验账号时的主页面
		if (cards == null || cards.size() == 0 || preferences.getFlag("isexperience") || 
				!"W86".equals(((com.branora.qgjzqqt.model.UserProfile)(user.getResults()).get(user.getSelectedIndex())).getToken())) {
		} else {//绑定子卡或体验状态后的卡主页面
			// Clears the caller's list in place and refills it with index strings, one per menu
			// title, so the click listener below sees the same entries as the adapter.
			list.clear();
			for (int i = 0; i < WatchConfig.menuTitleIds.length; i++) {
				list.add(i+"");
			}
			adapter = new GridDragAdapter(this, list,
					WatchConfig.menuIconIds, WatchConfig.menuTitleIds, cardGrid);
		}
		// Rows are the item count divided by three and rounded up, and the height is rows times
		// wideItemSize plus 4: for 7 items, ceil(7/3.0) is 3, so the height is 3 × wideItemSize +
		// 4.
		cardGrid.setAdapter(adapter);
		//每行3个卡片
		int rows = (int) Math.ceil(list.size() / 3.0);
		((LinearLayout.LayoutParams) cardGrid.getLayoutParams()).height = (int) (rows * WatchConfig.wideItemSize) + 4;
		cardGrid.setPendingView((Scroll4Gridview) findViewById(R.id.scroll4Gridview));
		cardGrid.setOnItemClickListener(new FamilyLoveItemClickListener(this, list));
		adapter.notifyDataSetChanged();
	}

	/**
	 * 设置体验账号及其子卡信息
	 */
	void loadExperienceAccount() {
		// Filter mode "1" marks the state as logged in, which onResume reads to choose the account
		// label.
		user.setFilterMode("1");
		user.setSessionId(getApplicationContext().getResources().getString(R.string.qqtFmobile));
		List list = new ArrayList();
		// Entries are separated by "!" and fields by "|". The loop runs from the last entry to the
		// first, so the list ends up in reverse message order. Each entry needs at least four
		// fields, or the field reads throw.
		String[] cardInfos = cardService.getMessage().split("!");
		for (int i = cardInfos.length - 1; i >= 0; i--) {
			// The pipe sits in a character class because split takes a regular expression, and a
			// bare "|" would be an empty alternation.
			String[] fields = cardInfos[i].split("[|]");
			com.branora.qgjzqqt.model.UserProfile profile = new com.branora.qgjzqqt.model.UserProfile();
			profile.setUserId(fields[0]);
			// Only a second field of "2" counts as logged in.
			profile.setLoggedIn("2".equals(fields[1]));
			profile.setRegionId(fields[2]);
			profile.setPhoneNumber(fields[3]);
			// Tokens are set only outside experience mode; the fifth field is optional and
			// defaults to "0".
			if (!preferences.getFlag("isexperience")) {
				if (fields.length > 4) {
					profile.setToken(fields[4]);
				} else {
					profile.setToken("0");
				}
			}
			list.add(profile);
		}
		user.setResults(list);
	}

	/**
	 * 重新打开当前页面
	 */
	void restartActivity() {
		Intent intent = new Intent();
		intent.setClass(this, FamilyLoveActivity.class);
		// Starts a fresh instance before finishing this one, so creation and onResume run again
		// from the start.
		startActivity(intent);
		finish();
	}

	@Override
	public final void initData() {
		// The title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_family_love);
	}

	@Override
	public final void initView() {
		transactionLayout = (RelativeLayout) findViewById(R.id.transaction_layout);
		childCardLayout = (RelativeLayout) findViewById(R.id.child_card_layout);
		scrollView = (Scroll4Gridview) findViewById(R.id.scroll4Gridview);
		leftLayout = (LinearLayout) findViewById(R.id.left_layout);
		rightLayout = (LinearLayout) findViewById(R.id.right_layout);
		transactButton = (Button) findViewById(R.id.immediately_transact);
		feelingButton = (Button) findViewById(R.id.feeling);
		PublicMethod.initHeaderBar(R.string.back, R.string.title_activity_family_love, R.string.exit, this);
		mainCardLayout = (RelativeLayout) findViewById(R.id.main_card_layout);
		mainCardText = (TextView) findViewById(R.id.id_current_main_card_num);
		cardGrid = (DragGrid) findViewById(R.id.gridview);
		// 数据库初始化
		cardManager = com.branora.app.tools.UserDatabase.getInstance(getApplicationContext());
		//应用首次激活，加载卡片页面的灰色蒙版
		if (!preferences.getFlag("notFirstUse")) {
			// The grey first-use overlay appears only while the notFirstUse preference is false.
			firstUseDialog = new com.branora.app.tools.ShadeDialog(this);
			firstUseDialog.show();
			firstUseDialog.setPositiveListener(new FamilyLoveDismissListener(this));
		}
	}

	@Override  
	public final void initListener() {
		leftLayout.setOnClickListener(new FamilyLoveBackListener(this));
		rightLayout.setOnClickListener(new FamilyLoveLogoutListener(this));
		transactButton.setOnClickListener(new FamilyLoveBusinessListener(this));
		feelingButton.setOnClickListener(new FamilyLoveExperienceListener(this));
		mainCardLayout.setOnClickListener(new FamilyLovePersonalCenterListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//长时间操作后，用户、位置或手表等数据会丢失时，重新获取保存过的数据
		if (null != savedInstanceState && savedInstanceState.containsKey("SAVE_USER")) {
			// Installs the AppState saved by onSaveInstanceState as the singleton before
			// super.onCreate, so the rest of creation sees the restored accounts.
			user = (com.branora.qgjzqqt.model.AppState)savedInstanceState.getSerializable("SAVE_USER");
			com.branora.qgjzqqt.model.AppState.setInstance(user);
		}
		super.onCreate(savedInstanceState);
		scrollView.smoothScrollTo(0, 0);
	}
	
	@Override
	public void onPause() {
		leavingApp = true;
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
		//像素密度初始化
		WatchConfig.initScreenMetrics(FamilyLoveActivity.this);
		//获取登录后的主账号及主账号下子卡信息
		cards = user.getResults();
		// equals is called on this value, so it must not be null. "1" means logged in and "0"
		// means not, and any other value changes neither label.
		accountState = user.getFilterMode();

		if (accountState.equals("1")) {//当前账号已登录
			if (preferences.getFlag("isexperience")) {//若当前为体验账号
				mainCardText.setText(R.string.theFellingAccount);
			} else {//当前为正常账号
				mainCardText.setText(user.getSessionId());
			}
		}
		if (user.getFilterMode().equals("0")) {
			rightLayout.setVisibility(View.GONE);
			mainCardText.setText("请登录");
		}
		//主账号下无子卡或者进入体验账号时
		if (cards == null || cards.size() == 0) {
			// With no cards, the grid gets one placeholder per watch menu label, and loadGrid
			// keeps the watch icon set for them.
			List empty = new ArrayList();
			transactionLayout.setVisibility(View.VISIBLE);
			childCardLayout.setVisibility(View.GONE);
			//加载空卡片
			for (int i = 0; i < WatchConfig.menuLabelIds.length; i++) {
				empty.add(i+"");
			}
			//空卡片页面
			loadGrid(empty);
		//选中的子卡已经关联且有入网时，显示操作界面
		} else {
			//显示子卡切换功能及选中子卡信息
			rightLayout.setVisibility(View.VISIBLE);
			transactionLayout.setVisibility(View.GONE);
			childCardLayout.setVisibility(View.VISIBLE);
			// Card switching is wired only when there are cards.
			childCardLayout.setOnClickListener(new FamilyLoveChangeCardListener(this));
			childCardText = (TextView) findViewById(R.id.id_current_child_card_num);
			if (preferences.getFlag("isexperience")) {
				childCardText.setText(getResources().getString(R.string.theFellingAccount) + "(正常)");
			} else {
				childCardText.setText(((com.branora.qgjzqqt.model.UserProfile)cards.get(user.getSelectedIndex())).getUserId()
						+ "(" + ((com.branora.qgjzqqt.model.UserProfile)cards.get(user.getSelectedIndex())).getDeviceId() + ")");
			}
			//获取当前切换后的子卡凭证信息
			dataStore.setToken(((com.branora.qgjzqqt.model.UserProfile)cards.get(user.getSelectedIndex())).getUserId());
			// The selected profile's user id has just become the network token. When enabled or in
			// experience mode, the menu loads asynchronously. Otherwise the open menu list stored
			// for this session and user id is read from UserDatabase and parsed as a comma list
			// into the grid.
			if (user.enabled || preferences.getFlag("isexperience")) {
				//对当前切换后的子卡信息进行重新加载
				new FamilyLoveLoadTask(this).execute(((com.branora.qgjzqqt.model.UserProfile)cards.get(user.getSelectedIndex())).getUserId());
			} else {
				//界面显示当前子卡业务栏的状态信息
				com.branora.app.tools.UserEntity preservedState = new com.branora.app.tools.UserEntity(user.sessionId, 
						((com.branora.qgjzqqt.model.UserProfile)user.results.get(user.selectedIndex)).getUserId());
				// openMenuList is read from the same object right after this query.
				cardManager.query(preservedState);
				loadGrid(parseUtil.parseCommaList(preservedState.openMenuList));
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState (Bundle outState) {
		// Stored under the key onCreate checks, so the whole AppState comes back after a restore.
		outState.putSerializable("SAVE_USER", user);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Only the top task is fetched; its top activity shows whether this screen is still in
		// front.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		String topClassName = tasks.get(0).topActivity.getClassName();
		
		if(topClassName.contains(activityClassName)){
			
			// A focus loss with no onPause before it, while this class is on top, shows the
			// warning toast. The flag resets in both branches.
			if(!leavingApp && !hasFocus){
				Toast.makeText(getApplicationContext(), "您当前应用正在切换，请谨慎输入敏感内容", 1000).show();
			}
			leavingApp = false;
		}else{
			leavingApp = false;
		}
	}
}
