package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ExitConfirmDialog;
import com.branora.app.tools.MyViewPager;
import com.branora.qgjzqqt.model.AccountSession;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.client.net.request.LoginClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：自动轮播的广告栏和各功能入口
 */
public class WelcomeMainActivity extends CommonActivity {

	static final int AUTO_SCROLL_DELAY_MS = 3000;

	PreferenceStore preferences = new PreferenceStore(this);
	AppState userSession = AppState.getInstance();
	AccountSession accountList = new AccountSession();
	MyViewPager viewPager;
	Handler handler = new Handler();
	AutoScrollTask autoScrollTask = new AutoScrollTask(this);
	List<View> adViewList = new ArrayList<View>();
	List<ImageView> pageDotList = new ArrayList<ImageView>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome_main);
		super.onCreate(savedInstanceState);
		// 首次启动先看引导页，引导页看完再回到首页
		if (!preferences.getFlag("notFirstStart")) {
			preferences.putFlag("notFirstStart", true);
			Intent intent = new Intent(this, ViewpagerActivity.class);
			intent.putExtra("from_activity", "welcome_activity");
			startActivity(intent);
			finish();
			return;
		}
		// 静默登录：号码SDK的应答交给LoginCallback
		new LoginClient(this).requestNumber(new LoginCallback(this));
	}

	/**
	 * 按登录状态显示登录入口：未登录显示“登录”，已登录显示主卡号码
	 */
	@Override
	public void initData() {
		TextView loginText = (TextView) findViewById(R.id.login_text);
		if (userSession.getFilterMode().equals("0")) {
			loginText.setText(R.string.login);
		} else {
			loginText.setText(userSession.getSessionId());
		}
	}

	@Override
	public void initView() {
		viewPager = (MyViewPager) findViewById(R.id.banner_pager);
		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dot_layout);
		int[] banners = { R.drawable.logo, R.drawable.watch, R.drawable.app };
		for (int i = 0; i < banners.length; i++) {
			ImageView banner = new ImageView(this);
			banner.setScaleType(ImageView.ScaleType.FIT_XY);
			banner.setImageResource(banners[i]);
			adViewList.add(banner);
			ImageView dot = new ImageView(this);
			dot.setImageResource(i == 0 ? R.drawable.pagerdot_current : R.drawable.pagerdot);
			dotLayout.addView(dot);
			pageDotList.add(dot);
		}
		viewPager.setAdapter(new BannerPagerAdapter(this));
	}

	@Override
	public void initListener() {
		viewPager.setOnPageChangeListener(new PagerDotListener(this));
		viewPager.setOnTouchListener(new BannerTouchListener(this));
		findViewById(R.id.family_love).setOnClickListener(new FamilyLoveClickListener(this, new Intent()));
		findViewById(R.id.setting).setOnClickListener(new SettingClickListener(this));
		findViewById(R.id.login_text).setOnClickListener(new LoginRedirectListener(this, new Intent()));
		findViewById(R.id.pause_one).setOnClickListener(new PauseNoticeListener(this));
		findViewById(R.id.pause_two).setOnClickListener(new PauseNoticeListener(this));
		findViewById(R.id.pause_three).setOnClickListener(new PauseNoticeListener(this));
		findViewById(R.id.family_net).setOnClickListener(new FamilyNetClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
		handler.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY_MS);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(autoScrollTask);
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		ExitConfirmDialog.showExitDialog(this);
	}
}
