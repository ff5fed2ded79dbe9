/*
 * Shows a child card's position on a Baidu map, with a popup for calling the child or finding a
 * walking route. onCreate sets the content view and the default gpsData before super.onCreate;
 * initView creates the application-wide BMapManager once, centres the map and builds the
 * find-child popup. A GPS tip dialog appears first unless the hasNogpsTip preference is set;
 * otherwise a timer task runs after 1.5 seconds. showChildLocation, showAddressPopup, addMarker,
 * searchWalkingRoute, startLocationQuery and startLocationClient draw bubbles, markers and routes
 * or start lookups, and captureView renders bubble layouts into bitmaps. Pause, resume and destroy
 * are forwarded to the MapView.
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
import android.widget.LinearLayout;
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
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class GpsPositioningActivity extends CommonActivity {
	//百度地图相关组件
	MapView mapView;
	MapController mapController;
	MyApplication app;
	//业务相关组件
	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	private TextView headText;
	PopupWindow callPopup;
	/**
	 * Holds the address set in onCreate and the reset latitude and longitude; initView centres the
	 * map on it.
	 */
	com.branora.qgjzqqt.model.LocationInfo gpsData = new com.branora.qgjzqqt.model.LocationInfo();
	//其它
	com.branora.app.tools.ExitConfirmDialog locationDialog;
	com.branora.app.tools.LoadingDialog loadingDialog = com.branora.app.tools.LoadingDialog.getInstance();
	com.branora.qgjzqqt.net.PreferenceStore preferences = new com.branora.qgjzqqt.net.PreferenceStore(this);
	com.branora.qgjzqqt.model.AppState user = com.branora.qgjzqqt.model.AppState.getInstance();
	Handler handler = new GpsPositioningHandler(this);
	Handler resultHandler = new GpsHandler(this);
	//百度地图业务相关变量
	PopupOverlay infoOverlay = null; // 信息气泡
	double latitude, longitude;
	/**
	 * Null makes showAddressPopup reverse-geocode first; otherwise showPopup renders it as HTML.
	 */
	String address; // 气泡显示的地址
	GeoPoint geoPoint; // 定位的点
	/**
	 * showChildLocation appends every point it shows, and nothing in this class removes them.
	 */
	List overlayPoints = new ArrayList(); // 地图上的图标列表
	View popupView = null; // 气泡布局对象
	View popupInfoView = null; // 气泡布局对象
	TextView addressText = null;
	String addressInfo = "";
	PopupOverlay popupOverlay;
	
	/** 显示气泡框 */
	private void showPopup(GeoPoint point) {
		// Reuses popupView and addressText from showChildLocation, so that method has to run first
		// or these are null. The layout is drawn into a bitmap because PopupOverlay shows bitmaps.
		addressText.setText(Html.fromHtml(address));
		popupInfoView = popupView.findViewById(R.id.popupInfo);
		Bitmap[] bitmap = { captureView(popupInfoView) };
		popupOverlay = new PopupOverlay(mapView, new MapPopupClickListener(this));
		popupOverlay.showPopup(bitmap, point, 55);
		mapView.invalidate();
		mapView.refresh();
	}

	/**
	 * 步行路线搜索
	 */
	void searchWalkingRoute(GeoPoint start, GeoPoint end) {
		// Only the two plan nodes carry positions; the other walkingSearch arguments are null.
		MKPlanNode startNode = new MKPlanNode();
		MKPlanNode endNode = new MKPlanNode();
		startNode.pt = start;
		endNode.pt = end;
		MKSearch search = new MKSearch();
		search.setTransitPolicy(6);
		// Uses the application-wide map manager that initView creates when missing; results go to
		// RouteResultListener.
		search.init(app.mapManager, new RouteResultListener(this));
		search.walkingSearch(null, startNode, null, endNode);
	}

	/**
	 * 显示等待框并开启定位查询线程
	 */
	void startLocationQuery(String request) {
		try {
			// If showing the dialog or starting the thread throws, the screen closes rather than
			// waiting on a query that never started.
			loadingDialog.show(this, R.id.gps_setting);
			new LocationFetchThread(this, request).start();
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * 在地图上显示子卡位置气泡
	 */
	void showChildLocation(GeoPoint point) {
		// Each call adds the point and inflates a fresh bubble layout, using the experience layout
		// when that flag is set.
		overlayPoints.add(point);
		if (!preferences.getFlag("isexperience")) {
			popupView = getLayoutInflater().inflate(R.layout.map_overlay_popwindow, null);
		} else {
			popupView = getLayoutInflater().inflate(R.layout.experience_map_overlay_popwindow, null);
		}
		addressText = (TextView) popupView.findViewById(R.id.adressInfo);
		// The selected child's user id appears in red and addressInfo in green, set between grey
		// text.
		String html = "<font color='#666666'>您查询的子卡</font><font color= 'red'>"
				+ ((com.branora.qgjzqqt.model.UserProfile) user.getResults().get(user.getSelectedIndex())).getUserId()
				+ "</font><font color='#666666'>的位置:</font><font color= 'green'>" + addressInfo
				+ "</font>";
		addressText.setText(Html.fromHtml(html));
		popupInfoView = popupView.findViewById(R.id.popupInfo);
		Bitmap[] bitmap = { captureView(popupInfoView) };
		infoOverlay = new PopupOverlay(mapView, new GpsPopupClickListener(this));
		infoOverlay.showPopup(bitmap, point, 55);
		mapView.invalidate();
		mapView.refresh();
		mapController.setCenter(point);
	}

	/**
	 * 启动百度定位
	 */
	void startLocationClient() {
		GpsLocationListener locationListener = new GpsLocationListener(this);
		LocationClient client = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		// GPS is on, the full address is requested, coordinates come as bd09ll (Baidu latitude and
		// longitude), and cached fixes are not used.
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.disableCache(true);
		client.setLocOption(option);
		client.registerLocationListener(locationListener);
		client.start();
		// A location is requested only once the client reports it has started; results go to
		// GpsLocationListener.
		if (client.isStarted()) {
			client.requestLocation();
		}
	}

	/**
	 * 地址未知时先反查地址，否则直接显示气泡
	 */
	void showAddressPopup(GeoPoint point) {
		MKSearch search = new MKSearch();
		// When the address is unknown, the lookup is handed to AddressSearchListener together with
		// the point; no bubble is shown from here in that case.
		if (address == null) {
			search.init(app.mapManager, new AddressSearchListener(this, point));
			search.reverseGeocode(point);
		} else {
			showPopup(point);
		}
	}

	@Override
	public final void initData() {
		
		// onCreate sets the layout before super.onCreate, so the layout is in place here, and the
		// header views are found before super.initData runs.
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = ((MyLinearLayout) findViewById(R.id.right_layout));
		headText = ((TextView) findViewById(R.id.head_context));
		super.initData();
	}

	/**
	 * 添加图标位置
	 * 
	 * @param geoPoint
	 *            图标位置的经纬度
	 * @param drawableResource
	 *            图标资源ID
	 */
	protected final void addMarker(GeoPoint geoPoint, int drawableResource, int type) {
		// The drawable is loaded twice: once for the overlay and once as the item's marker. type
		// and geoPoint are passed through to MarkerOverlay.
		ItemizedOverlay itemOverlay = new MarkerOverlay(this, this.getResources().getDrawable(drawableResource), mapView, type, geoPoint);
		OverlayItem overlayItem = new OverlayItem(geoPoint, "", "");
		overlayItem.setMarker(this.getResources().getDrawable(drawableResource)); // 图标
		itemOverlay.addItem(overlayItem);
		mapView.getOverlays().add(itemOverlay);
		mapView.refresh();
	}

	@Override
	public final void initView() {
		
		headText.setText(R.string.gpsposition);
		//百度地图初始化
		app = (MyApplication) this.getApplication();
		// The map manager lives on the application object and is created only when null, so later
		// screens reuse the first one.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this);
			app.mapManager.init("YOUR_BAIDU_MAP_KEY", new MapGeneralListener());
		}
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.setClickable(true);
		mapController = mapView.getController();
		mapController.setZoom(16); 
		// Starts centred on gpsData, whose coordinates onCreate resets.
		mapController.setCenter(new GeoPoint((int) (gpsData.getLatitude()), (int) (gpsData.getLongitude())));
		PublicMethod.getInstance().initHeaderBar(R.string.back, R.string.GPS_location, R.string.find_child, GpsPositioningActivity.this);
		View contentView = getLayoutInflater().inflate(R.layout.find_child, null);
		
		// Each text view and its enclosing layout share one listener, so tapping either runs the
		// same action.
		CallContactListener contactListener = new CallContactListener(this);
		ChildRouteListener routeListener = new ChildRouteListener(this);
		((TextView) contentView.findViewById(R.id.call_child_tv)).setOnClickListener(contactListener); //联系孩子
		((LinearLayout) contentView.findViewById(R.id.call_child_ll)).setOnClickListener(contactListener); //联系孩子
		((TextView) contentView.findViewById(R.id.find_roud_tv)).setOnClickListener(routeListener);   // 寻找路线
		((LinearLayout) contentView.findViewById(R.id.find_roud__ll)).setOnClickListener(routeListener);  // 寻找路线
		
		callPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,	ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public final void initListener() {
		super.initListener();
		leftLayout.setOnClickListener(new ClearAndExitListener(this));
		rightLayout.setOnClickListener(new ShowPopupWindowListener(this));
		
		// With hasNogpsTip set, RefreshTimerTask runs once after 1500 ms on the Timer's own thread
		// instead of the dialog appearing.
		if(!preferences.getFlag("hasNogpsTip")){
			locationDialog = new com.branora.app.tools.ExitConfirmDialog(this);
			locationDialog.setTitle(R.string.friendlyReminder);
			locationDialog.setMessage(R.string.friendlyReminderContentGPS);
			locationDialog.setPositiveListener(new DialogOptionOneListener(this));
			locationDialog.setNegativeListener(new DialogOptionOneRememberListener(this));
			locationDialog.show();
		}else{
			Timer timer = new Timer();
			timer.schedule(new RefreshTimerTask(GpsPositioningActivity.this), 1500L);
		}
		mapView.setOnClickListener(new GpsPositioningHideListener(this));
	}

	public final void showLocationChangeDialog() {
		locationDialog = new com.branora.app.tools.ExitConfirmDialog(GpsPositioningActivity.this);
		locationDialog.setTitle(R.string.locationTip);
		locationDialog.setMessage(R.string.locationTipChange);
		locationDialog.setNegativeText("取消");
		locationDialog.setPositiveText("确定");
		locationDialog.setPositiveListener(new DialogOptionTwoListener(this));
		locationDialog.setNegativeListener(new DialogDismissListener(this));
		// Showing a dialog on a finishing activity fails because its window is going away.
		if (!GpsPositioningActivity.this.isFinishing()) { //页面未关闭时才弹出
			locationDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature and content view come before super.onCreate so the layout exists for
		// the lookups in initData.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_quick_position);
		gpsData.setAddress("福建省福州市鼓楼区鼓屏路福州市鼓楼第一中心小学");
		gpsData.resetLatitude();
		gpsData.resetLongitude();
		super.onCreate(savedInstanceState);
	}

	/**
	 * 手机键盘监听事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back clears the map overlays and finishes, and the event still goes on to super.
			mapView.getOverlays().clear();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// 应用程序退出时销毁地图
		mapView.destroy();
		// The MapView is destroyed before the activity's own teardown.
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// 暂停百度地图
		mapView.onPause();
		super.onPause();
	}

	/**
	 * 截取一个View的显示内容
	 * 
	 */
	static Bitmap captureView(View view) {

		// The view is inflated but never attached, so it is measured with unspecified specs to get
		// its natural size and laid out at the origin before drawing. The old cache is dropped
		// first so new text is captured. The view's own cache bitmap is returned, not a copy.
		view.destroyDrawingCache();
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.setDrawingCacheEnabled(true);
		return view.getDrawingCache(true);
	}

	@Override
	protected void onResume() {
		// 恢复百度地图
		mapView.onResume();
		super.onResume();
	}
}
