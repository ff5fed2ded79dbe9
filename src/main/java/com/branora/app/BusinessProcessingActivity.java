/*
 * Handles a number-binding form: a fixed main number, a child number, a code field with a resend
 * countdown, and an agreement checkbox. initView fills the main number from the shared AppState
 * session id, or asks LoginClient for it behind a loading dialog when that id is empty.
 * saveBindRecords turns the text from AccountSession.getMessage into UserProfile records, stores
 * them in the session and starts WelcomeLoadTask when there is at least one. showRemoveBindPopup
 * shows a full-window popup listing the two cardNumbers, and resetCodeButton ends a running
 * countdown.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.qgjzqqt.model.AccountSession;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.sdk.login.client.LoginClient;

import java.util.ArrayList;
import java.util.List;

/*
# ==================================================
# =============  立即办理界面
# ==================================================
 */
public class BusinessProcessingActivity extends CommonActivity {

	/***
	 * 后退
	 */
	private MyLinearLayout leftLayout;
	/**
	 * 确定
	 */
	private Button confirmButton;
	/**
	 * Used by initView to fetch the session; submitNumbers creates its own client instead.
	 */
	private LoginClient loginClient;

	PublicMethod publicMethod = PublicMethod.getInstance();

	/**
	 * 绑定、业务
	 */
	private TextView serverView;// 绑定
	private TextView businessView;// 业务
	Button fetchVerifyButton;

	EditText childNumInput, mainNumInput, verifyInput;
	CheckBox agreeCheckBox;

	/**
	 * Shared singleton whose sessionId holds the main number: initView reads it into mainNumInput,
	 * and saveBindRecords writes the field back into it.
	 */
	AppState session = AppState.getInstance();
	String phoneNumber;

	AccountSession bindRecords = new AccountSession();

	TextView countdownView;
	PopupWindow popupWindow;
	Handler handler = new BusinessHandler(this);
	ProgressDialog progressDialog;

	String lastPhone;

	/**
	 * Creates a fresh LoginClient for each submission and hands the outcome to BusinessCallback.
	 */
	static void submitNumbers(BusinessProcessingActivity activity, String first, String second) {
		new LoginClient(activity).submit(first, second, new BusinessCallback(activity));
	}

	/**
	 * 解析已绑定号码记录(记录以!分隔, 字段以|分隔)并提交
	 */
	static void saveBindRecords(BusinessProcessingActivity activity) {
		activity.session.setSessionId(activity.mainNumInput.getText().toString());
		List<UserProfile> records = new ArrayList<UserProfile>();
		String[] entries = AccountSession.getMessage().split("!");
		// Walks the entries from last to first, so records come out in reverse order. For example,
		// "a|1!b|2|x|555|7" gives b first (logged in, phone 555, token 7), then a (not logged in,
		// empty phone, token "0").
		for (int i = entries.length - 1; i >= 0; i--) {
			// The regex "[|]" splits on a literal bar, since a bare "|" would be an empty
			// alternation.
			String[] parts = entries[i].split("[|]");
			UserProfile record = new UserProfile();
			// Entries with fewer than two fields are skipped. This also covers the empty string
			// that a trailing "!" leaves. A missing phone field gives an empty phone.
			if (parts.length > 1) {
				record.setUserId(parts[0]);
				// Only a second field equal to "2" marks the record as logged in.
				record.setLoggedIn(parts[1].equals("2"));
				record.setPhoneNumber(parts.length > 3 ? parts[3] : "");
				record.setToken(parts.length > 4 ? parts[4] : "0");
				records.add(record);
			}
		}
		activity.session.setResults(records);
		// With no valid records the session still gets an empty list, but no WelcomeLoadTask
		// starts.
		if (records.size() > 0) {
			new WelcomeLoadTask(activity).execute(new String[0]);
		}
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		confirmButton = (Button) findViewById(R.id.surebusiness);
		fetchVerifyButton = (Button) findViewById(R.id.fetch_verify);
		agreeCheckBox = (CheckBox) findViewById(R.id.checkbox);
		childNumInput = (EditText) findViewById(R.id.childNum);
		mainNumInput = (EditText) findViewById(R.id.mainNum);
		serverView = (TextView) findViewById(R.id.server);
		businessView = (TextView) findViewById(R.id.qqt_business);
		countdownView = (TextView) findViewById(R.id.timecount);
		verifyInput = (EditText) findViewById(R.id.input_verify);
		// The base initData runs after all the views are looked up.
		super.initData();
	}

	@Override
	public final void initView() {
		PublicMethod.initHeaderBar(R.string.back,
				R.string.immediately_transact, -1, this);

		loginClient = new LoginClient(this);
		// The timer must exist before resetCodeButton is called, since that method cancels it.
		countdownTimer = new ResendCountdownTimer(this);

		// 主号码不可编辑
		mainNumInput.setEnabled(false);

		// A null or empty session id counts as missing.
		if (session.sessionId != null
				&& !"".equals(session.sessionId)) {
			mainNumInput.setText(session.sessionId);
		} else {
			progressDialog = PublicMethod.showLoadingDialog(BusinessProcessingActivity.this);			
			// If fetchSession throws, the dialog opened just above is dismissed here.
			try {
				loginClient.fetchSession(new BusinessRequestCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
			}
		}
	}


	/**
	 * Holds the two card numbers shown by showRemoveBindPopup; an entry that is still null shows
	 * as empty text.
	 */
	String[] cardNumbers = new String[2];

	/*
	# ==================================================
	# =============  注册事件响应代理对象
	# ==================================================
	 */
	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new BusinessBackListener(this));
		
		fetchVerifyButton.setOnClickListener(new SendCodeListener(this));
		
		serverView.setOnClickListener(new ServerOpenListener(this));
		businessView.setOnClickListener(new QqtOpenListener(this));
		confirmButton.setOnClickListener(new SubmitBindListener(this));
	}



	/*
	# ==================================================
	# =============  重置一些控件
	# ==================================================
	 */
	ResendCountdownTimer countdownTimer;// 倒计时, 结束后可重发验证码

	public final void resetCodeButton() {
		// Makes the code button usable again and hides the countdown text.
		fetchVerifyButton.setClickable(true);// 重置一些控件
		countdownView.setVisibility(View.GONE);
		countdownTimer.cancel();// 关闭定时器
	}


	/*
	# ==================================================
	# =============  解除绑定对话框
	# ==================================================
	 */
	public final void showRemoveBindPopup() {
		View v = getLayoutInflater().inflate(R.layout.remove_bind, null);
		Button confirm = (Button) v.findViewById(R.id.confirm);
		Button cancel = (Button) v.findViewById(R.id.cancel);

		RelativeLayout card1Layout = (RelativeLayout) v.findViewById(R.id.main_card1_layout);
		RelativeLayout card2Layout = (RelativeLayout) v.findViewById(R.id.main_card2_layout);
		
		TextView card1Text = (TextView) v.findViewById(R.id.main_card_1);
		TextView card2Text = (TextView) v.findViewById(R.id.main_card_2);
		
		card1Text.setText(cardNumbers[0]);
		card2Text.setText(cardNumbers[1]);

		// MATCH_PARENT both ways, so the popup covers the whole window.
		popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		confirm.setOnClickListener(new BindConfirmListener(this));
		cancel.setOnClickListener(new PopupDismissListener(this));

		// Each card row's listener receives the popup view v.
		card1Layout.setOnClickListener(new CardSelectFirstListener(this, v));
		card2Layout.setOnClickListener(new CardSelectSecondListener(this, v));

		popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
		popupWindow.setAnimationStyle(R.style.animation);

		// Shown centered over business_layout with no offset.
		popupWindow.showAtLocation((View) findViewById(R.id.business_layout),
				Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_business_processing);
		super.onCreate(savedInstanceState);
	}

}
