/*
 * Edits geofence areas for three slots (school, home and a custom place) and draws the selected
 * one as a filled circle on a Baidu map. initView sets a default center and a 200 radius, makes
 * sure the application holds a map manager, prepares the reverse-geocoding search and starts a
 * loader thread paired with a handler. selectTab and onActivityResult copy a slot's location into
 * latitudeE6, longitudeE6, radius and center. drawAreaCircle then redraws the map, and
 * showSelectedItem refreshes the address lookup, the two time-range texts and their switches. The
 * three slots live in areaWarnings, indexed by selectedIndex.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Symbol;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.branora.qgjzqqt.map.MapGeneralListener;
import com.branora.qgjzqqt.map.MyApplication;
import com.branora.qgjzqqt.model.PlanItem;
import com.branora.qgjzqqt.model.PlanStore;
import com.branora.qgjzqqt.model.TimeOfDay;
import com.branora.qgjzqqt.net.MapZoomHelper;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.SlipSwitch4Conflict;
import com.branora.app.tools.WatchConfig;

/*
# ==================================================
# =============  电子围栏界面
# ==================================================
 */
public class AreaWarmingActivity extends CommonActivity {
	/**
	 * 后退、保存
	 */
	private MyLinearLayout leftLayout, rightLayout;

	/**
	 * 学校、家、临时
	 */
	private TextView schoolView, homeView, tempView, morningContext, afternoonContext;
	/**
	 * Shows the address of the selected area; onActivityResult fills it from the "adress" extra
	 * returned with request code 1.
	 */
	TextView areaContext;
	/**
	 * 晨间开关、午间开关
	 */
	private SlipSwitch4Conflict morningSwitch,afternoonSwitch;
	/**
	 * 地图
	 */
	private MapView mapView;
	/**
	 * Taken from mapView again on every drawAreaCircle call.
	 */
	private MapController mapController;
	/**
	 * 当前项
	 */
	int selectedIndex = 0;
	/**
	 * 数据，包括当前经、 当前纬、地址、半径、晨间开关状态、午间开关状态
	 */
	PlanItem[] areaWarnings = new PlanItem[3];

	/**
	 * In initView this field is set to a copy of WatchConfig.defaultGeoPoint, so the
	 * setLatitudeE6 and setLongitudeE6 calls below leave that shared point as it is.
	 */
	GeoPoint center;
	/**
	 * Micro-degree coordinates (degrees times 1,000,000) and the circle radius of the area being
	 * shown. They keep their last values when the selected slot is null, so the map then shows the
	 * previous area.
	 */
	int latitudeE6, longitudeE6, radius;

	PlanStore areaStore;
	int state;
	private ScrollView scrollView;
	private RelativeLayout areaSetLayout, morningSetLayout,afternoonSetLayout;
	/**
	 * Holds the application-wide map manager that the search is initialised with.
	 */
	private MyApplication app;


	/**
	 * 地图画圈
	 */
	final void drawAreaCircle() {
		// The controller, zoom buttons and zoom level 16 are set on every draw, so each redraw
		// resets any zoom the user chose.
		mapController = mapView.getController();
		mapView.setClickable(true);

		MapZoomHelper.getInstance().setupZoomButtons(this, mapView);
		mapController.setZoom(16);

		// Reads the shared center and radius once, so the circle and the final setCenter use the
		// same values.
		final GeoPoint currentCenter = center;
		final int currentRadius = radius;
		// Drops every old overlay before the new circle is built, so only the selected slot's
		// circle stays on the map.
		mapView.getOverlays().clear();
		mapView.refresh();
		// 设置Geometry(地理元素)
		Geometry circleGeometry = new Geometry();
		circleGeometry.setCircle(currentCenter, currentRadius);
		// 设置Symbol(符号)
		Symbol circleSymbol = new Symbol();
		// Symbol.Color is an inner class and needs a Symbol instance to be created; the fill is
		// pure green with alpha 126 of 255, about half transparent.
		Symbol.Color circleColor = circleSymbol.new Color();
		circleColor.red = 0;
		circleColor.green = 255;
		circleColor.blue = 0;
		circleColor.alpha = 126;
		circleSymbol.setSurface(circleColor, 1, 3);

		Graphic circleG = new Graphic(circleGeometry, circleSymbol);

		if (mapView.getOverlays().size() > 0) {
			mapView.getOverlays().removeAll(mapView.getOverlays());
		}
		com.baidu.mapapi.map.GraphicsOverlay graphicsOverlay = new com.baidu.mapapi.map.GraphicsOverlay(
				mapView);
		// 在图形图层中添加图形
		graphicsOverlay.setData(circleG);
		mapView.getOverlays().add(graphicsOverlay);

		// Centering after the overlay is added, then refreshing, puts the circle in the middle of
		// the view.
		mapController.setCenter(currentCenter);
		mapView.refresh();
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		schoolView = (TextView) findViewById(R.id.schooltv);
		homeView = (TextView) findViewById(R.id.hometv);
		tempView = (TextView) findViewById(R.id.temptv);
		mapView = (MapView) findViewById(R.id.map_view);
		areaContext = (TextView) findViewById(R.id.area_context);
		morningContext = (TextView) findViewById(R.id.morning_context);
		afternoonContext = (TextView) findViewById(R.id.afternoon_context);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		morningSwitch = (SlipSwitch4Conflict) findViewById(R.id.morningswitch);
		afternoonSwitch = (SlipSwitch4Conflict) findViewById(R.id.afternoonswitch);
		areaSetLayout = (RelativeLayout) findViewById(R.id.areaset);
		morningSetLayout = (RelativeLayout) findViewById(R.id.morning_set);
		afternoonSetLayout = (RelativeLayout) findViewById(R.id.afternoon_set);
	}

	/*
	# ==================================================
	# 切换界面选项卡： 学校、家、自定义位置
	# ==================================================
	 */
	public final void selectTab(int index) {
		// 背景
		schoolView.setBackgroundColor(Color.parseColor("#f2f2f2"));
		schoolView.setTextColor(Color.parseColor("#66C172"));
		homeView.setBackgroundColor(Color.parseColor("#f2f2f2"));
		homeView.setTextColor(Color.parseColor("#66C172"));
		tempView.setBackgroundColor(Color.parseColor("#f2f2f2"));
		tempView.setTextColor(Color.parseColor("#66C172"));
		// 前景
		switch (index) {
		// An index outside 0 to 2 leaves all three tabs in the grey style and keeps the previous
		// selectedIndex.
		case 0:
			schoolView.setBackgroundColor(Color.parseColor("#ffffff"));
			schoolView.setTextColor(Color.parseColor("#000000"));
			selectedIndex = 0;
			break;
		case 1:
			homeView.setBackgroundColor(Color.parseColor("#ffffff"));
			homeView.setTextColor(Color.parseColor("#000000"));
			selectedIndex = 1;
			break;
		case 2:
			tempView.setBackgroundColor(Color.parseColor("#ffffff"));
			tempView.setTextColor(Color.parseColor("#000000"));
			selectedIndex = 2;
			break;
		}

		if (areaWarnings[selectedIndex]!=null) {
			// Converts degrees to micro-degrees, truncating toward zero; for example 22.5 becomes
			// 22500000. A null slot skips this and keeps the earlier values.
			latitudeE6 = (int) (1000000 * areaWarnings[selectedIndex].getLatitude());
			longitudeE6 = (int) (1000000 * areaWarnings[selectedIndex].getLongitude());
			radius = areaWarnings[selectedIndex].getRadius();
		}

		// center must be updated before drawAreaCircle and showSelectedItem, since both read it.
		center.setLatitudeE6(latitudeE6);
		center.setLongitudeE6(longitudeE6);
		drawAreaCircle();
		showSelectedItem();
	}

	/*
	# ==================================================
	# 初始化
	# ==================================================
	 */
	ProgressDialog progressDialog;
	LoadingDialog loadingDialog = new LoadingDialog();


	@Override
	public final void initView() {
		// The loading dialog goes up before the loader thread is started further down.
		progressDialog = PublicMethod.showLoadingDialog(this);
		
		morningSwitch.setParentView(scrollView);
		afternoonSwitch.setParentView(scrollView);
		
		PublicMethod.getInstance().initHeaderBar(R.string.back,
				R.string.area_waring, R.string.save, this);

		areaStore = new PlanStore();

		// Until loaded data arrives, the map shows the configured default point with a radius of
		// 200.
		center = new GeoPoint(WatchConfig.defaultGeoPoint.getLatitudeE6(), WatchConfig.defaultGeoPoint.getLongitudeE6());
		latitudeE6 = WatchConfig.defaultGeoPoint.getLatitudeE6();
		longitudeE6 = WatchConfig.defaultGeoPoint.getLongitudeE6();
		radius = 200;

		app = (MyApplication) this.getApplication();
		// The map manager is created only once per application and is reused on later visits to
		// this screen.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this);
			app.mapManager.init("YOUR_BAIDU_MAP_KEY",
					new MapGeneralListener());
		}
		// searcher must exist before selectTab or showSelectedItem run, since both lead to
		// reverseGeocode.
		searcher = new MKSearch();
		searcher.init(app.mapManager, new WarmingAddrSearchListener(
				AreaWarmingActivity.this));
		
		// The loader thread receives the handler made here.
		WarmingHandler handler = new WarmingHandler(this);
		WarmingLoadThread thread = new WarmingLoadThread(this,handler);
		thread.start();

	}


	@Override
	public final void initListener() {
		// One Intent object is shared by the three set-layout listeners.
		final Intent intent = new Intent();
		leftLayout.setOnClickListener(new AreaWarmingBackListener(this));
		
		rightLayout.setOnClickListener(new SubmitClickListener(this));
		
		schoolView.setOnClickListener(new AreaWarmingTabListener(this, 0));
		homeView.setOnClickListener(new AreaWarmingTabListener(this, 1));
		tempView.setOnClickListener(new AreaWarmingTabListener(this, 2));
		
		areaSetLayout.setOnClickListener(new AreaSetClickListener(this,intent));
		
		morningSetLayout.setOnClickListener(new AreaAddTimeClickListener(this, intent));
		
		afternoonSetLayout.setOnClickListener(new AreaWarmingAddTimeListener(this, intent));

		morningSwitch.setOnChangeListener(new AreaWarmingSwitchCallback(this));
		
		afternoonSwitch.setOnChangeListener(new ToggleCallback(this));

		mapView.setOnTouchListener(new TouchBlocker(this));
	
	}


	private MKSearch searcher;

	protected final void showSelectedItem() {
		// Starts a reverse geocode of center even when the slot is null; its result goes to the
		// WarmingAddrSearchListener registered in initView.
		searcher.reverseGeocode(center);
		if (areaWarnings[selectedIndex]!=null) {
			morningContext.setText(areaWarnings[selectedIndex].firstRangeText());
			afternoonContext.setText(areaWarnings[selectedIndex].secondRangeText());
			
			// Both switches are reset before setOn applies the stored flags. A flag counts as on
			// only when it equals "1", so null or any other value shows off.
			morningSwitch.resetPosition();
			afternoonSwitch.resetPosition();
			
			morningSwitch.setOn("1".equals(areaWarnings[selectedIndex].switchFlag(0)));
			afternoonSwitch.setOn("1".equals(areaWarnings[selectedIndex].switchFlag(1)));
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 is handled, and only while the selected slot exists. Request code 1
		// carries a new location, 2 the first time range and 3 the second. The hour and minute
		// extras default to 0 when absent.
		if (resultCode == 1 && areaWarnings[selectedIndex]!=null) {
			int beginHour = data.getIntExtra("beginHour", 0);
			int beginMinute = data.getIntExtra("beginMinute", 0);
			int endHour = data.getIntExtra("endHour", 0);
			int endMinute = data.getIntExtra("endMinute", 0);
			if (requestCode == 1) {
				// Coordinates arrive already in micro-degrees; a missing radius becomes 0.
				latitudeE6 = data.getIntExtra("lat", 0);
				longitudeE6 = data.getIntExtra("lon", 0);
				radius = data.getIntExtra("radius", 0);
				center.setLatitudeE6(latitudeE6);
				center.setLongitudeE6(longitudeE6);
				drawAreaCircle();
				areaContext.setText(data.getStringExtra("adress"));
				// setLocation takes latitude first, then longitude, in degrees. For example,
				// 113264354 / 1e6 = 113.264354.
				areaWarnings[selectedIndex].setLocation(latitudeE6/1e6,longitudeE6/1e6,radius);
			} else if (requestCode == 2) {
				areaWarnings[selectedIndex].setFirstRange(new TimeOfDay(beginHour, beginMinute), new TimeOfDay(endHour, endMinute));
			} else if (requestCode == 3) {
				areaWarnings[selectedIndex].setSecondRange(new TimeOfDay(beginHour, beginMinute), new TimeOfDay(endHour, endMinute));
			}
			// Runs for every handled request code, so the texts, switches and address reflect the
			// changed slot.
			showSelectedItem();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, and the layout must be set before
		// initData's findViewById lookups can find the views.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_area_warming);
		super.onCreate(savedInstanceState);
	}

}
