/*
 * Personal-center menu with rows for the current number, business outlets, information checking
 * and sharing, plus a logout button, each wired to its own listener class. initData inflates a
 * full-screen share popup with three share targets and a dismiss area, and the share row is given
 * ShowPopupClickListener. User state is the shared AppState instance, which onCreate swaps for the
 * saved copy when it has no session id. onStart shows the session id in the header when filter
 * mode is "1" and the stored "isexperience" flag is off.
 */
package com.branora.app;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.qgjzqqt.model.AppState;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ExitConfirmDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.qgjzqqt.net.PreferenceStore;

/** 
 * 个人中心
 */
public class PersonalCenterActivity extends CommonActivity {
	
	private Button logoutButton; //注销按钮
	private TextView rightText; //右标题栏
	ExitConfirmDialog helper;
	View mainView;
	PreferenceStore preferences=new PreferenceStore(this);
	private AppState user = AppState.getInstance();// 应用全局变量
	private TextView headTextView; // 头部文本
	private MyLinearLayout leftLayout; // 头部左侧返回
	private RelativeLayout currentCountLayout; // 当前号码布局
	private RelativeLayout ydywLayout; // 移动营业网点布局
	private RelativeLayout shareLayout;// 分享
	private RelativeLayout xxhzLayout; // 信息核证
	PopupWindow sharePopup = null;
	private String fromSource ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty session id hands the live state to setSavedState; a null or empty id falls
        // back to the savedState object instead, cast to AppState.
        if(user.sessionId!=null&&!user.sessionId.equals("")){
			super.setSavedState(user);
		}else{
			user = (AppState) savedState;
		}
	}
	
	@Override
	protected void onStart() {
		user.getFilterMode().equals("1");
		user.getFilterMode().equals("1");
		user.getFilterMode().equals("1");
		System.out.println("");
		user.getFilterMode().equals("1");
		// 非体验账号时显示号码
		if(user.getFilterMode().equals("1")&& !preferences.getFlag("isexperience")){
			//手机号显示
			rightText.setText(user.getSessionId());
		}
		// The number is written before super.onStart(), and rightText must already have been found
		// by initView by then.
		super.onStart();
	}

	@Override
	public final void initData() {
        // The no-title feature is requested before setContentView, as the platform requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.activity_personal_center);
		
		// 获取各控件id
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
        // 头部文本内容
        headTextView = (TextView) findViewById(R.id.head_context);
        shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
		currentCountLayout=(RelativeLayout) findViewById(R.id.current_count);
        ydywLayout = (RelativeLayout) findViewById(R.id.ydyw_relative);
        xxhzLayout = (RelativeLayout) findViewById(R.id.xxhz_relative);
        fromSource = getIntent().getStringExtra("from");
        /**
		 * 分享按钮
		 * */
		View contentview = getLayoutInflater().inflate(R.layout.share_popwindow,
				null);
		LinearLayout dismiss = (LinearLayout) contentview
				.findViewById(R.id.delete);
		LinearLayout xlwb = (LinearLayout) contentview
				.findViewById(R.id.xlwb);
		LinearLayout txwb = (LinearLayout) contentview
				.findViewById(R.id.txwb);
		LinearLayout wx = (LinearLayout) contentview
				.findViewById(R.id.wx);
		/*
		 * 点击布局实现分享
		 */
		xlwb.setOnClickListener(new WeiboShareClickListener(this));
		
		txwb.setOnClickListener(new TencentWeiboShareClickListener(this));
		wx.setOnClickListener(new WeChatShareClickListener(this));
		dismiss.setOnClickListener(new PersonalDismissListener(this));
		// FILL_PARENT in both directions makes the popup cover the window. setFocusable lets it
		// take focus, and a background drawable is what older platform versions need for outside
		// touches and Back to dismiss it.
		sharePopup = new PopupWindow(contentview, LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		sharePopup.setFocusable(true); // 获得焦点
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.setAnimationStyle(R.style.animation);
		
		
		// 主视图
		mainView = this.findViewById(R.id.main);
	}

	@Override
	public final void initView() {
		PublicMethod pm=PublicMethod.getInstance();
		pm.initHeaderBar(R.string.back, R.string.area_waring, -1, this);
		headTextView.setText(R.string.personalCenter);
		// 注销按钮
		logoutButton = (Button) findViewById(R.id.logout);
		//右标题，手机号显示
 		rightText = (TextView) findViewById(R.id.tv_right_text);
		// logoutButton and rightText are looked up here, not in initData, so initListener, which
		// uses logoutButton, must run after this method.
		super.initView();
	}
	
	@Override
	public final void initListener() {
		// 注销调整到起始页面
		final Intent intent = new Intent();
		// The intent only names WelcomeMainActivity as its target; LogoutClickListener receives it
		// and decides when to start it.
		intent.setClass(this, WelcomeMainActivity.class);
		// 返回
		leftLayout.setOnClickListener(new PersonalBackListener(this));
		// 退出当前账号
		logoutButton.setOnClickListener(new LogoutClickListener(this,intent));
		// 当前号码
		currentCountLayout.setOnClickListener(new UserInfoClickListener(this));
		// 移动营业网点
		ydywLayout.setOnClickListener(new ToolsInitClickListener(this));
		// 信息核证
		xxhzLayout.setOnClickListener(new ToolsOpenClickListener(this));
		// 分享
		shareLayout.setOnClickListener(new ShowPopupClickListener(this));
		super.initListener();
	}

}
