/*
 * Finds a child's position and shows it on a map together with this device's position. On start it
 * either shows a reminder dialog or starts the query 1.5 seconds later, and PositionCheckThread
 * runs the query while a loading view is shown. showLocationMarker draws the child's bubble and
 * centres on it, showPositionResult starts a location client for the device's own position, and
 * locateAgain offers a type 3 retry. The static helpers share state through fields: popupLayout
 * and addressText are created by showLocationMarker and reused by showAddressMarker, so the
 * child's bubble must be drawn first.
 */
package com.branora.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.branora.qgjzqqt.map.MapGeneralListener;
import com.branora.qgjzqqt.map.MyApplication;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.LocationInfo;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ExitConfirmDialog;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.util.Timer;

/**
 * 快速定位：查询孩子位置（类型2，无坐标时可改用类型3），在地图上显示孩子位置和本机位置
 */
public class QuickPositioningActivity extends CommonActivity {
	//百度地图相关组件
	MapView mapView;
	/**
	 * Taken from mapView in initView and used for zoom and centring.
	 */
	MapController mapController;
	/**
	 * Holds the shared mapManager that every MKSearch here is initialised with.
	 */
	MyApplication app;
	//业务相关组件
	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	/**
	 * Popup with the call-child and find-route actions, built in initView.
	 */
	PopupWindow gpsPopup;
	/**
	 * Its latitude and longitude are cast straight to int as GeoPoint coordinates when initView
	 * sets the first map centre.
	 */
	LocationInfo positionQuery = new LocationInfo();
	//其它
	ExitConfirmDialog tipDialog;
	/**
	 * A shared singleton instance that startPositioning shows on this screen.
	 */
	LoadingDialog progressView = LoadingDialog.getInstance();
	PreferenceStore preferences = new PreferenceStore(this);
	AppState userManager = AppState.getInstance();
	Handler timerHandler = new QuickPositioningHandler(this);
	Handler positionHandler = new PositionHandler(this);
	//百度地图业务相关变量
	PopupOverlay ownPopup; // 本机位置气泡
	/**
	 * The child's bubble uses PopupTapListener, unlike ownPopup, whose taps are ignored.
	 */
	PopupOverlay childPopup; // 孩子位置气泡
	double latitude, longitude; // 孩子位置（乘以1E6）
	String resultMessage = ""; // 孩子位置的地址
	/**
	 * While this is null, showOwnAddress does a reverse geocode before it shows the bubble.
	 */
	String addressHtml; // 本机位置气泡显示的地址
	GeoPoint currentPoint; // 本机位置
	View popupLayout = null; // 气泡布局对象
	TextView addressText = null;

	/** 显示本机位置气泡 */
	static void showAddressMarker(QuickPositioningActivity activity, GeoPoint point) {
		// Relies on popupLayout and addressText set by showLocationMarker; the same layout is
		// reused with the device's address text.
		activity.addressText.setText(Html.fromHtml(activity.addressHtml));
		// The popup shows a bitmap snapshot of the layout, so the text has to be set before the
		// capture.
		Bitmap[] bitmap = { GpsPositioningActivity.captureView(activity.popupLayout.findViewById(R.id.popupInfo)) };
		activity.ownPopup = new PopupOverlay(activity.mapView, new QuickPopupIgnoreListener(activity));
		activity.ownPopup.showPopup(bitmap, point, 55);
		activity.mapView.refresh();
	}

	/** 本机地址未知时先反查地址，否则直接显示气泡 */
	static void showOwnAddress(QuickPositioningActivity activity, GeoPoint point) {
		// The reverse geocode answer goes to AddressResultListener along with the same point.
		if (activity.addressHtml == null) {
			MKSearch search = new MKSearch();
			search.init(activity.app.mapManager, new AddressResultListener(activity, point));
			search.reverseGeocode(point);
		} else {
			showAddressMarker(activity, point);
		}
	}

	/** 在地图上显示孩子位置气泡，并以该点为中心 */
	static void showLocationMarker(QuickPositioningActivity activity, GeoPoint point) {
		// Experience mode uses a different bubble layout.
		activity.popupLayout = activity.getLayoutInflater().inflate(activity.preferences.getFlag("isexperience")
				? R.layout.experience_map_overlay_popwindow : R.layout.map_overlay_popwindow, null);
		activity.addressText = (TextView) activity.popupLayout.findViewById(R.id.adressInfo);
		// The child's user id comes from the selected entry of the AppState results, and the
		// address from resultMessage.
		String html = "<font color='#666666'>您查询的子卡</font><font color= 'red'>"
				+ ((UserProfile) activity.userManager.getResults().get(activity.userManager.getSelectedIndex())).getUserId()
				+ "</font><font color='#666666'>的位置:</font><font color= 'green'>" + activity.resultMessage
				+ "</font>";
		activity.addressText.setText(Html.fromHtml(html));
		Bitmap[] bitmap = { GpsPositioningActivity.captureView(activity.popupLayout.findViewById(R.id.popupInfo)) };
		activity.childPopup = new PopupOverlay(activity.mapView, new PopupTapListener(activity));
		activity.childPopup.showPopup(bitmap, point, 55);
		activity.mapView.refresh();
		activity.mapController.setCenter(point);
	}

	/** 显示等待框并开启定位查询线程 */
	final void startPositioning(String type) {
		// Any exception while showing the loading view or starting the thread closes the screen.
		try {
			progressView.show(this, R.id.gps_setting);
			new PositionCheckThread(this, type).start();
		} catch (Exception e) {
			finish();
		}
	}

	/** 有回复但坐标无效时，询问是否用类型3再次定位 */
	final void locateAgain() {
		tipDialog = new ExitConfirmDialog(this);
		tipDialog.setTitle(R.string.locationTip);
		tipDialog.setMessage(R.string.locationTipChange);
		tipDialog.setNegativeText("取消");
		tipDialog.setPositiveText("确定");
		tipDialog.setPositiveListener(new ConfirmTypeThreeListener(this));
		tipDialog.setNegativeListener(new DismissListener(this));
		// Skipped while the activity is finishing, because a dialog cannot be shown for a window
		// that is going away.
		if (!isFinishing()) {
			tipDialog.show();
		}
	}

	/** 孩子位置已得到，启动百度定位取本机位置 */
	final void showPositionResult() {
		LocationClient client = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		// GPS is on, the full address is requested, coordinates are in bd09ll and the cache is
		// disabled, so each request gets a fresh fix.
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.disableCache(true);
		client.setLocOption(option);
		client.registerLocationListener(new LocationReceiver(this));
		client.start();
		// requestLocation is sent only once the client reports that it has started.
		if (client.isStarted()) {
			client.requestLocation();
		}
	}

	/**
	 * 添加图标
	 * @param mode 1：本机位置，2：孩子位置
	 */
	final void addMarker(GeoPoint point, int drawableResource, int mode) {
		// The drawable resource is loaded twice, once for the overlay and once as the item's
		// marker; mode and point are also passed to PositionOverlay.
		ItemizedOverlay itemOverlay = new PositionOverlay(this, getResources().getDrawable(drawableResource), mapView, mode, point);
		OverlayItem overlayItem = new OverlayItem(point, "", "");
		overlayItem.setMarker(getResources().getDrawable(drawableResource));
		itemOverlay.addItem(overlayItem);
		mapView.getOverlays().add(itemOverlay);
		mapView.refresh();
	}

	/** 步行路线搜索 */
	final void searchRoute(GeoPoint start, GeoPoint end) {
		MKPlanNode startNode = new MKPlanNode();
		MKPlanNode endNode = new MKPlanNode();
		startNode.pt = start;
		endNode.pt = end;
		MKSearch search = new MKSearch();
		search.setTransitPolicy(6);
		search.init(app.mapManager, new WalkingRouteListener(this));
		// Both cities are null, so only the two points define the walk; the answer goes to
		// WalkingRouteListener.
		search.walkingSearch(null, startNode, null, endNode);
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
	}

	@Override
	public final void initView() {
		app = (MyApplication) getApplication();
		// The map manager lives on the application object and is created only when it is missing,
		// so later screens reuse it.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this);
			app.mapManager.init("YOUR_BAIDU_MAP_KEY", new MapGeneralListener());
		}
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.setClickable(true);
		mapController = mapView.getController();
		mapController.setZoom(16);
		// The first centre comes from positionQuery before any query result is available.
		mapController.setCenter(new GeoPoint((int) positionQuery.getLatitude(), (int) positionQuery.getLongitude()));
		PublicMethod.initHeaderBar(R.string.back, R.string.quick_location, R.string.find_child, this);
		View contentView = getLayoutInflater().inflate(R.layout.find_child, null);
		CallPhoneListener callListener = new CallPhoneListener(this);
		ShowRouteListener routeListener = new ShowRouteListener(this);
		// The text and its enclosing layout share one listener, so a tap on either one runs the
		// action.
		contentView.findViewById(R.id.call_child_tv).setOnClickListener(callListener); //联系孩子
		contentView.findViewById(R.id.call_child_ll).setOnClickListener(callListener);
		contentView.findViewById(R.id.find_roud_tv).setOnClickListener(routeListener); // 寻找路线
		contentView.findViewById(R.id.find_roud__ll).setOnClickListener(routeListener);
		gpsPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new ClearOverlaysExitListener(this));
		rightLayout.setOnClickListener(new ShowPopupListener(this));
		// 未选择不再提示时先弹出提示框，否则1.5秒后开始定位
		if (!preferences.getFlag("hasNoquickTip")) {
			tipDialog = new ExitConfirmDialog(this);
			tipDialog.setTitle(R.string.friendlyReminder);
			tipDialog.setMessage(R.string.friendlyReminderContentQuick);
			// The two buttons get separate listeners, and the negative one is named for the "no
			// more tips" choice.
			tipDialog.setPositiveListener(new ConfirmTypeTwoListener(this));
			tipDialog.setNegativeListener(new ConfirmTypeTwoNoTipListener(this));
			tipDialog.show();
		} else {
			// A Timer thread runs PositionTimerTask once, 1500 ms later.
			new Timer().schedule(new PositionTimerTask(this), 1500L);
		}
		mapView.setOnClickListener(new HidePopClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_quick_position);
		// 体验模式下不查询，直接显示这一默认位置
		positionQuery.setAddress("福建省福州市鼓楼区鼓屏路福州市鼓楼第一中心小学");
		// These run before super.onCreate, so anything the superclass sets up already sees the
		// default position.
		positionQuery.resetLatitude();
		positionQuery.resetLongitude();
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Overlays are cleared before finishing, and the key event still goes on to
			// super.onKeyDown.
			mapView.getOverlays().clear();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// mapView is passed each life-cycle step: destroy, onPause and onResume.
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
