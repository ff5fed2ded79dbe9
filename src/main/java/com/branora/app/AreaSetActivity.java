package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Symbol;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.branora.qgjzqqt.map.MapGeneralListener;
import com.branora.qgjzqqt.map.MyApplication;
import com.branora.qgjzqqt.model.LocationInfo;
import com.branora.qgjzqqt.net.MapZoomHelper;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

public class AreaSetActivity extends CommonActivity{

	private MyLinearLayout leftLayout,rightLayout;
	private MapView mapView;
	private SeekBar radiusSeekBar;
	private MyApplication application;
	TextView addressText, radiusText;
	View bottomView;
	int latitudeE6;
	int longitudeE6;
	int radius;
	PreferenceStore areaHelper;
	GeoPoint center;
	private MapController mapController;
	private int areaType;

	LoadingDialog loadingDialog = LoadingDialog.getInstance();

	boolean firstLocate = true;
	LocationInfo store = new LocationInfo();

	MKSearch search;
	public Handler handler = new AreaSetHandler(AreaSetActivity.this);


	// draws the area circle as the only overlay on the map
	final void drawCircle(GeoPoint center,int rds){
		Geometry circle = new Geometry();
		circle.setCircle(center, rds);

		Symbol mMarkerSymbol = new Symbol();
		Symbol.Color mcolor = mMarkerSymbol.new Color();
		mcolor.red=0;
		mcolor.green=255;
		mcolor.blue=0;
		// An alpha of 126 out of 255 draws the green fill roughly half transparent.
		mcolor.alpha=126;
		mMarkerSymbol.setSurface(mcolor,1,3);
		Graphic mgraphic=new Graphic(circle ,mMarkerSymbol);
		if(mapView.getOverlays().size()>0){
			mapView.getOverlays().removeAll(mapView.getOverlays());
		}
		GraphicsOverlay mGraphicsOverlay = new GraphicsOverlay(mapView);
		mapView.getOverlays().add(mGraphicsOverlay);
		mGraphicsOverlay.setData(mgraphic);
		mapView.refresh();
	}
	/**
	 * Sets application, which MKSearch.init reads later. It also draws using center and radius, so
	 * both must be assigned before this call.
	 */
	final void setupMap() {
		application = (MyApplication) getApplication();
		// The BMapManager is shared through the application and created only when none exists yet.
		if (application.mapManager == null) {
			application.mapManager = new BMapManager(this);
			application.mapManager.init("YOUR_BAIDU_MAP_KEY",new MapGeneralListener());
		}
		mapController=mapView.getController();
		mapView.setClickable(true);
		MapZoomHelper.getInstance().setupZoomButtons(this, mapView);
		mapController.setZoom(16.0F);
		mapController.setCenter(center);

		drawCircle(center,radius);
		// The seek bar progress is the radius value itself, with no scaling.
		radiusText.setText(radius+"/1000\u7c73");
		radiusSeekBar.setProgress(radius);
	}


	@Override
	public final void initData() {
		leftLayout=(MyLinearLayout)findViewById(R.id.left_layout);
		rightLayout=(MyLinearLayout)findViewById(R.id.right_layout);
		mapView = (MapView) findViewById(R.id.map_view);
		addressText = (TextView) findViewById(R.id.address);
		radiusSeekBar = (SeekBar) findViewById(R.id.seek_bar);
		bottomView = findViewById(R.id.bottomView);
		radiusText=(TextView)findViewById(R.id.radiusValue);

		super.initData();
	}

	@Override
	public final void initView() {
		// areatype value: 0- school area, 1-home area.
		areaType = getIntent().getIntExtra("areaType", -1);
		Intent intent = getIntent();
		addressText.setText(intent.getStringExtra("address"));
		// Coordinates are E6 integers, meaning degrees times 1,000,000; for example, 39.9 degrees
		// is 39900000. Missing extras fall back to WatchConfig.defaultGeoPoint.
		latitudeE6=intent.getIntExtra("lat", WatchConfig.defaultGeoPoint.getLatitudeE6());
		longitudeE6=intent.getIntExtra("lon", WatchConfig.defaultGeoPoint.getLongitudeE6());

		center=new GeoPoint(latitudeE6,longitudeE6);
		// A missing radius defaults to 200.
		radius = intent.getIntExtra("radius", 200);
		addressText.setText(intent.getStringExtra("address"));
	
		// Any areaType other than 0 or 1, including the default -1, gets the third title.
		String title = areaType == 0 ? "\u5b66\u6821\u533a\u57df"
				: areaType == 1 ? "\u5bb6\u5ead\u533a\u57df" : "\u4e34\u65f6\u533a\u57df";
		PublicMethod.getInstance();
		PublicMethod.initBackHeader(title, R.string.getCenterPoint, this);
		
		areaHelper = new PreferenceStore(this);
		// Must run after center and radius are set and before search.init, which dereferences
		// application.
		setupMap();
		search = new MKSearch();
		search.init(application.mapManager, new AddrSearchListener(AreaSetActivity.this));

	}

	@Override
	public final void initListener() {
		
		leftLayout.setOnClickListener(new AreaSetBackListener(
				AreaSetActivity.this));
		mapView.regMapTouchListner(new MapTouchListener(AreaSetActivity.this));
		radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekBarListener(
				AreaSetActivity.this));
		rightLayout.setOnClickListener(new AreaSetSaveListener(
				AreaSetActivity.this));

		bottomView.setOnTouchListener(new MapTouchBlocker(AreaSetActivity.this));

		super.initListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_area_set);
		super.onCreate(savedInstanceState);
	}

	

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The address goes under the key "adress" exactly as written, and the receiver must read
		// that same key.
		intent.putExtra("adress", addressText.getText());
		intent.putExtra("lat", latitudeE6);
		intent.putExtra("lon", longitudeE6);
		intent.putExtra("radius", radius);
		// The result code is 1, not RESULT_OK (-1), so the caller has to test for 1.
		setResult(1, intent);
		finish();
	}
}
