/*
 * Login screen that takes an 11-digit number and a password, can remember them in preferences, and
 * submits them through a LoginClient request handled by MsisdnCallback. initView restores saved
 * credentials and asks LoginClient for the device phone number. login validates the input, shows
 * the progress popup and stores the session in AccountSession, then either sends the request or,
 * in experience mode, starts a LoginCheckThread. The static helpers take the activity as an
 * argument and work on its package-private fields: loadUserList turns the returned account list
 * into AppState results, and saveLoginInfo saves or clears the remembered credentials.
 * switchingApp marks expected focus losses so that onWindowFocusChanged only warns about an
 * unexpected switch away.
 */
package com.branora.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.InfoDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.phoneauth.client.core.LoginClient;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	private TextView headContext;
	private TextView preview;
	/**
	 * Full-screen popup built from login_type_popwindow in onCreate; both of its options close it
	 * through their listeners.
	 */
	PopupWindow typeWindow;
	/**
	 * Full-screen progress popup shown at anchorView while a login runs; its cancel text is
	 * handled by LoginRetryListener.
	 */
	PopupWindow progressWindow;
	View anchorView;
	private Button loginButton;
	private Button oneKeyLoginButton;
	EditText cardNumInput;
	EditText passwordInput;
	ImageView rememberIcon;
	private LinearLayout rememberLayout;
	/**
	 * Loaded from the qqtRemember flag in initView and written back by saveLoginInfo, which keeps
	 * or blanks the stored credentials according to it.
	 */
	boolean remember;
	com.branora.qgjzqqt.model.AccountSession accountService = new com.branora.qgjzqqt.model.AccountSession();
	boolean loginBusy = false;
	com.branora.qgjzqqt.model.AppState userManager;
	private String savedPhone;
	private String savedPassword;
	PublicMethod publicMethod;
	PreferenceStore prefs;
	/**
	 * When true, login uses experiencePhone and a fixed password instead of the input fields;
	 * initView sets it back to false.
	 */
	boolean experienceMode;
	String experiencePhone;
	Handler handler;
	/**
	 * True while a focus loss is expected (dialog, progress popup, pause); onWindowFocusChanged
	 * reads it and then clears it.
	 */
	public boolean switchingApp;
	public String loginActivityClassName;

	public LoginActivity() {
		userManager = com.branora.qgjzqqt.model.AppState.getInstance();
		savedPhone = "";
		savedPassword = "";
		publicMethod = PublicMethod.getInstance();
		prefs = new PreferenceStore(this);
		experienceMode = false;
		experiencePhone = "";
		handler = new LoginResultHandler(this);
		switchingApp = false;
		// Compared by onWindowFocusChanged with the class name of the task's top activity.
		loginActivityClassName = "com.branora.app.LoginActivity";
	}

	/**
	 * switchingApp is set before the dialog opens because the dialog takes window focus, and that
	 * loss must not trigger the app-switch toast.
	 */
	private void showErrorDialog(int code) {
		InfoDialog dialog = new InfoDialog(this);
		dialog.setTitle(R.string.friendlyReminder);
		dialog.setMessage(ErrorMessages.getErrorMessage(code));
		switchingApp = true;
		dialog.show();
		dialog.setPositiveListener(new DialogCancelListener(this, dialog));
	}

	/**
	 * Parses the account list of the login result ("!"-separated records of
	 * "|"-separated fields, newest last) and selects the first account.
	 */
	static void loadUserList(LoginActivity activity) {
		try {
			activity.userManager.setFilterMode("1");
			List list = new ArrayList();
			com.branora.qgjzqqt.model.AccountSession.getMessage();
			String[] records = com.branora.qgjzqqt.model.AccountSession
					.getMessage().split("!");
			// Walks the records from last to first, so the newest record lands at index 0 and is
			// the one selected below. E.g. "a|1!b|2|x|139" gives b (logged in, phone 139, token
			// "0") and then a (not logged in, phone "").
			for (int i = records.length - 1; i >= 0; i--) {
				// split takes a regex, so the pipe is put in a character class to be matched
				// literally.
				String[] fields = records[i].split("[|]");
				com.branora.qgjzqqt.model.UserProfile profile = new com.branora.qgjzqqt.model.UserProfile();
				// Records with fewer than two fields, such as an empty one between two '!', add no
				// profile.
				if (fields.length > 1) {
					profile.setUserId(fields[0]);
					profile.setLoggedIn(fields[1].equals("2"));
					profile.setPhoneNumber(fields.length > 3 ? fields[3] : "");
					// In experience mode no token is set; otherwise the token is the fifth field,
					// or "0" when that field is absent.
					if (!activity.prefs.getFlag("isexperience")) {
						if (fields.length > 4) {
							profile.setToken(fields[4]);
						} else {
							profile.setToken("0");
						}
					}
					list.add(profile);
				}
			}
			// When no record parsed, null is stored instead of an empty list.
			activity.userManager.setResults(list.size() == 0 ? null : list);
			com.branora.qgjzqqt.model.Commands.pendingType14 = true;
			HttpApiClient apiClient = HttpApiClient.getInstance();
			// With at least one account, the first one's user id becomes the API client's token,
			// it is selected, and its data and profile are requested.
			if (activity.userManager.getResults().size() > 0) {
				apiClient.setToken(((com.branora.qgjzqqt.model.UserProfile) activity.userManager
						.getResults().get(0)).getUserId());
				activity.userManager.setSelectedIndex(0);
				com.branora.qgjzqqt.model.Commands.fetchByType(-1, activity);
				com.branora.qgjzqqt.model.Commands.loadProfile(activity, 0);
			}
		} catch (Exception e) {
			// Any parsing or fetch failure is printed and otherwise dropped, so the caller
			// receives no error.
			e.printStackTrace();
		}
	}

	/**
	 * The session id is experiencePhone in experience mode, otherwise the trimmed number field.
	 * The screen is left with onBackPressed only after the preferences are written.
	 */
	static void saveLoginInfo(LoginActivity activity) {
		if (activity.experienceMode) {
			activity.userManager.setSessionId(activity.experiencePhone);
		} else {
			activity.userManager.setSessionId(activity.cardNumInput.getText()
					.toString().trim());
			com.branora.qgjzqqt.model.AppState.getInstance().setSessionId(
					activity.cardNumInput.getText().toString().trim());
		}
		if (activity.remember) {
			activity.prefs.putPreference("qqtFmobile",
					activity.userManager.getSessionId());
			activity.prefs.putPreference("qqtPassword", activity.passwordInput
					.getText().toString().trim());
		} else {
			activity.prefs.putPreference("qqtFmobile", "");
			activity.prefs.putPreference("qqtPassword", "");
		}
		activity.prefs.putFlag("qqtRemember", activity.remember);
		activity.onBackPressed();
	}

	/**
	 * Returns the status code from AccountSession.checkStatus for this activity unchanged.
	 */
	static int getLoginResult(LoginActivity activity) {
		return com.branora.qgjzqqt.model.AccountSession.checkStatus(activity);
	}

	static void resetLoginBusy(LoginActivity activity) {
		activity.loginBusy = false;
	}

	/**
	 * Checks run in order: an empty number shows code -689, an empty password -680, and a trimmed
	 * number whose length is not 11 shows -688; only then is the request sent. E.g. "1380013800"
	 * has 10 digits and stops at -688.
	 */
	static void login(LoginActivity activity) {
		if (!activity.experienceMode) {
			if (!"".equals(activity.cardNumInput.getText().toString().trim())
					&& activity.cardNumInput.getText().toString() != null) {
				if (!"".equals(activity.passwordInput.getText().toString())
						&& activity.passwordInput.getText().toString() != null) {
					if (activity.cardNumInput.getText().toString().trim()
							.length() != 11) {
						activity.showErrorDialog(-688);
					} else {
						// Set before the progress popup takes focus, so that focus loss is not
						// taken for an app switch.
						activity.switchingApp = true;
						activity.progressWindow.showAtLocation(
								activity.anchorView, Gravity.CENTER, 0, 0);
						// The request URL and parameters below are read from AccountSession after
						// this call stores the entered number and password.
						com.branora.qgjzqqt.model.AccountSession.setSession(
								activity.cardNumInput.getText().toString(),
								activity.passwordInput.getText().toString());
						LoginClient loginClient = new LoginClient(activity);
						MsisdnCallback requestCallback = new MsisdnCallback(
								activity);
						String url = com.branora.qgjzqqt.model.AccountSession
								.getRequestUrl();
						loginClient.sendRequest(url,
								com.branora.qgjzqqt.model.AccountSession
										.getRequestParams(), requestCallback);
					}
				} else {
					activity.showErrorDialog(-680);
				}
			} else {
				activity.showErrorDialog(-689);
			}
		} else if ("".equals(activity.experiencePhone)) {
			Toast.makeText(activity.getApplicationContext(),
					"自动获取号码中，请稍候再试！", Toast.LENGTH_SHORT).show();
		} else {
			activity.progressWindow.showAtLocation(activity.anchorView, Gravity.CENTER, 0,
					0);
			// Experience login uses the fixed password string and hands the check to a background
			// thread instead of sending the request from here.
			com.branora.qgjzqqt.model.AccountSession.setSession(
					activity.experiencePhone, "EXPERIENCE_PASSWORD");
			new LoginCheckThread(activity).start();
		}
	}

	/**
	 * These views must be found here, because initView sets the header text on headContext and
	 * initListener attaches listeners to the buttons and preview.
	 */
	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		headContext = (TextView) findViewById(R.id.head_context);
		preview = (TextView) findViewById(R.id.preview);
		loginButton = (Button) findViewById(R.id.login);
		oneKeyLoginButton = (Button) findViewById(R.id.login_onekey);
		super.initData();
	}

	@Override
	public final void initView() {
		remember = prefs.getFlag("qqtRemember");
		cardNumInput = (EditText) findViewById(R.id.main_card_num);
		passwordInput = (EditText) findViewById(R.id.password);
		PublicMethod.initHeaderBar(R.string.back, R.string.area_waring, -1,
				this);
		headContext.setText(R.string.login);
		// A stored "0" counts as no saved value. Credentials preset in onCreate for the experience
		// action are kept, because they are no longer empty here.
		if (savedPhone.equals(""))
			savedPhone = prefs.getPreference("qqtFmobile").equals("0") ? ""
					: prefs.getPreference("qqtFmobile");
		if (savedPassword.equals(""))
			savedPassword = prefs.getPreference("qqtPassword").equals("0") ? ""
					: prefs.getPreference("qqtPassword");
		cardNumInput.setText(savedPhone);
		cardNumInput.setSelection(savedPhone.length());
		passwordInput.setText(savedPassword);
		rememberLayout = (LinearLayout) findViewById(R.id.remeber_pwd_layout);
		rememberIcon = (ImageView) findViewById(R.id.remember_psw);
		if (remember)
			rememberIcon.setImageResource(R.drawable.icon_mm_selected);
		else
			rememberIcon.setImageResource(R.drawable.icon_mm_select);
		experienceMode = false;
		LoginClient loginAgent;
		LoginNetworkCallback loginCallback;
		loginAgent = new LoginClient(this);
		loginCallback = new LoginNetworkCallback(this);
		// A failing phone-number request is ignored, so the screen still loads for manual entry.
		try {
			loginAgent.requestPhoneNumber(loginCallback);
		} catch (Exception e) {
		}
		super.initView();
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new BackPressListener(this));
		loginButton.setOnClickListener(new ResetAndLoginListener(this));
		oneKeyLoginButton.setOnClickListener(new SimCheckClickListener(this));
		rememberLayout.setOnClickListener(new AgreementToggleListener(this));
		preview.setOnClickListener(new OpenViewpagerListener(this));
		super.initListener();
	}

	/**
	 * The layout, both popups and any experience credentials are prepared before super.onCreate is
	 * called.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		View popupLayout = getLayoutInflater().inflate(
				R.layout.login_type_popwindow, null);
		TextView serverLogin = (TextView) popupLayout
				.findViewById(R.id.mServerLogin);
		TextView smsLogin = (TextView) popupLayout
				.findViewById(R.id.mSmsLogin);
		serverLogin.setOnClickListener(new LoginPopupDismissListener(this));
		smsLogin.setOnClickListener(new LoginDialogDismissListener(this));
		typeWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		typeWindow.setFocusable(true);
		// A background drawable is set so the focusable popup can be closed by an outside touch or
		// the back key.
		typeWindow.setBackgroundDrawable(new BitmapDrawable());
		typeWindow.setAnimationStyle(R.style.animation);
		anchorView = findViewById(R.id.activity_login);
		View progressLayout = getLayoutInflater().inflate(
				R.layout.login_progress, null);
		TextView cancelLogin = (TextView) progressLayout
				.findViewById(R.id.cancel_login);
		cancelLogin.setOnClickListener(new LoginRetryListener(this));
		progressWindow = new PopupWindow(progressLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		progressWindow.setFocusable(true);
		progressWindow.setBackgroundDrawable(new BitmapDrawable());
		progressWindow.setAnimationStyle(R.style.animation);
		Intent i = getIntent();
		if (i != null) {
			String action = i.getAction();
			// For the experience action, the credentials come from string resources instead of
			// preferences.
			if ("com.branora.fjjzqqt.experience".equals(action)) {
				Resources r = getApplicationContext().getResources();
				savedPhone = r.getString(R.string.qqtFmobile);
				savedPassword = r.getString(R.string.qqtPassword);
			}
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		// Marks the coming focus loss as expected, so an ordinary pause shows no warning.
		switchingApp = true;
		super.onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The warning appears only while this screen is still the task's top activity and focus is
		// lost without an expected cause. The flag is cleared after every check, so each expected
		// cause covers a single focus change.
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ComponentName cn = ((ActivityManager.RunningTaskInfo) am
				.getRunningTasks(1).get(0)).topActivity;
		if (cn.getClassName().contains(loginActivityClassName)) {
			if (!switchingApp && !hasFocus) {
			Toast.makeText(getApplicationContext(),
					"您当前应用正在切换，请谨慎输入敏感内容", 1000).show();
		}
		switchingApp = false;
		} else {
		switchingApp = false;
		}
		}
}
