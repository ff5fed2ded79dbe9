/*
 * Holds app-wide static configuration: screen metrics cached by initScreenMetrics, arrays of
 * resource ids, asset pages and Activity classes for the menus, the SQL for one table, and lookup
 * maps from device model to icon and from relation code to label. Every field is public static, so
 * a value set from one screen is seen by all others. The private constructor means the class is
 * used only through its statics. screenWidth, screenHeight, density and the two item sizes stay
 * zero until initScreenMetrics has run.
 */
package com.branora.app.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.branora.app.AppActivity;
import com.branora.app.AreaWarmingActivity;
import com.branora.app.CallinActivity;
import com.branora.app.ContactsActivity;
import com.branora.app.GpsPositioningActivity;
import com.branora.app.KeyNumberActivity;
import com.branora.app.MenuSettingActivity;
import com.branora.app.MessageActivity;
import com.branora.app.NetworkActivity;
import com.branora.app.PhraseActivity;
import com.branora.app.QuickPositioningActivity;
import com.branora.app.R;
import com.branora.app.RecordActivity;
import com.branora.app.RouteActivity;
import com.branora.app.SilentActivity;
import com.branora.app.TimingActivity;
import com.branora.app.WatchActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 手表配置类，用于处理图片资源 
 */
public final class WatchConfig {
	
	public static int screenHeight = 0;

	public static int screenWidth = 0;
	
	public static float density = 0.0f;
	
	/**
	 * Pixel size set in initScreenMetrics as 113.2 times density; zero until then.
	 */
	public static float wideItemSize = 0.0f;
	
	/**
	 * Pixel size set in initScreenMetrics as 91.2 times density; zero until then.
	 */
	public static float narrowItemSize = 0.0f;
	
	/**
	 * Starts at 0 and is not changed anywhere in this class.
	 */
	public static int selectedIndex = 0;
	
	public static  int[] watchIconIds = { R.drawable.icon_ksdw
										, R.drawable.icon_gps
										, R.drawable.icon_dsdw
										, R.drawable.icon_ljcx
										, R.drawable.icon_qybj
										, R.drawable.icon_skjm
										, R.drawable.icon_jlcx
										, R.drawable.icon_qqhm								  
										, R.drawable.icon_hrsz
										, R.drawable.icon_hpcx
										, R.drawable.icon_yycx
										, R.drawable.icon_wlgl
										, R.drawable.icon_xxsz
										, R.drawable.icon_cydy
										, R.drawable.icon_gdgn
									};
	
	/**
	 * Fifteen entries, the same count as menuTitleIds.
	 */
	public static  int[] menuIconIds = { R.drawable.icon_gps
									   , R.drawable.icon_ksdw
									   , R.drawable.icon_ksdw_01
									   , R.drawable.icon_dsdw
									   , R.drawable.icon_qybj
									   , R.drawable.icon_ljcx
									   , R.drawable.icon_hrsz
									   , R.drawable.icon_qqhm
									   , R.drawable.icon_skjm
									   , R.drawable.icon_hpcx
									   , R.drawable.icon_yjsj
									   , R.drawable.icon_yjjt
									   , R.drawable.icon_xhh
									   , R.drawable.icon_xxsz
									   , R.drawable.icon_bbzl
									};
	
	public static int[] menuTitleIds = { R.string.imad_location
										, R.string.quick_location
										, R.string.dsdw
										, R.string.nz
										, R.string.area_waring
										, R.string.way_search
										, R.string.callin_set
										, R.string.familyNum
										, R.string.class_silent
										, R.string.txl
										, R.string.yjsj
										, R.string.yjjt
										, R.string.xhh
										, R.string.xxsz
										, R.string.bbzl
										};
	
	public static Object[] watchActivityClasses = { WatchActivity.class };

		
	public static String[] watchPageUrls = { "file:///android_asset/watch/ljdw.html"	
										, "file:///android_asset/watch/ksdw.html"										, "file:///android_asset/watch/dsdw.html"										
										, "file:///android_asset/watch/nz.html"										
										, "file:///android_asset/watch/qygj.html"								
										, "file:///android_asset/watch/ljcx.html"										
										, "file:///android_asset/watch/hrhm.html"										
										, "file:///android_asset/watch/qqhm.html"								  
										, "file:///android_asset/watch/skjm.html"									
										, "file:///android_asset/watch/txl.html"									
										, "file:///android_asset/watch/yjsj.html"									
										, "file:///android_asset/watch/yjjt.html"									
										, "file:///android_asset/watch/xhh.html"									
										, "file:///android_asset/watch/xxsz.html"									
										, "file:///android_asset/watch/bbzl.html"
									};
	
	public static String[] watchPagePaths = { "watch/ljdw.html"	
											, "watch/ksdw.html"										, "watch/dsdw.html"										
											, "watch/nz.html"										
											, "watch/qygj.html"								
											, "watch/ljcx.html"										
											, "watch/hrhm.html"										
											, "watch/qqhm.html"								  
											, "watch/skjm.html"									
											, "watch/txl.html"									
											, "watch/yjsj.html"									
											, "watch/yjjt.html"									
											, "watch/xhh.html"									
											, "watch/xxsz.html"									
											, "watch/bbzl.html"
									};
	
	/**
	 * Twenty-two paths: every entry of watchPagePaths plus further pages such as index.html and
	 * window.html.
	 */
	public static String[] watchPageList = { "watch/bbzl.html"	
											, "watch/dsdw.html"										
											, "watch/hrhm_sz.html"										
											, "watch/hrhm.html"										
											, "watch/index.html"										
											, "watch/ksdw.html"								  
											, "watch/ljbf.html"									
											, "watch/ljcx_tj.html"									
											, "watch/ljcx.html"
											, "watch/ljdw.html"
											, "watch/nz.html"										
											, "watch/qqhm.html"
											, "watch/qqhm1.html"
											, "watch/qygj.html"								
											, "watch/skjm.html"									
											, "watch/txl_tj.html"									
											, "watch/txl.html"
											, "watch/window.html"
											, "watch/xhh.html"									
											, "watch/xxsz.html"									
											, "watch/yjjt.html"
											, "watch/yjsj.html"    
									};
		
	/**
	 * Twenty-two entries, and each of scrambledKeysB's 15 entries also appears here. Neither array
	 * is read inside this class.
	 */
	public static String[] scrambledKeysA = { "-11767-53107468-53-1512144-30-1259760-26-13"
	, "5363-100-49-40-14-83-554878-216011344-15-55"									, "119-71530-105-9341-5854-376-104-112109969"							, "-112-1212299-7643-3355-94-114-95968-106125-120"									, "-71-7121-105-60-124-675669-4973-7169-4-88-42"							
	, "-6588963989-93-3742-6387-21-85-47-4190"								
	, "-524255-10-109-116-77109114-335312712-1893109"						
	, "-100-811972-1091641-11981121118-7757-51112-117"					  			
	, "9278-101-103-2048-9-28-822925-103-82-103771"								
	, "-49671208285-62-246316-18113101-4410377-99"									
	, "10021-86-29-43-34-10349-31122-7368-54-807668"						
	, "53-123904078-55-51-18-121946-374471-11184"									
	, "68-105-128102-1385127-5632-98-3-94-6084-353"							
	, "63-3847-14-9-889010143-75-79-60-115-48124-12"						
	, "-90-76-15-80096114-690-5321294-9112490"										
	, "12222-3028-84-118-5163-49150-93-5-10140-82"									
	, "-3754-72127-13-113-32-87-6474-10759891379-106"							
	, "166-85-111-1951-11933-2295114100-94123114-21-89"	, "-98-1225917-78-107-15-89577356-3346126-4-33"	, "-68-11072107-97-9968120-851251652106-75-5-23"						
	, "-1792-6-4767-11-5610189-110-6093-56-475-70"	, "-10184-37822-3974-66120-7-86-69-108119-12582"};
	
	public static String[] scrambledKeysB = { "-49671208285-62-246316-18113101-4410377-99"
	, "-6588963989-93-3742-6387-21-85-47-4190"									
	, "5363-100-49-40-14-83-554878-216011344-15-55"									
	, "10021-86-29-43-34-10349-31122-7368-54-807668"								
	, "63-3847-14-9-889010143-75-79-60-115-48124-12"							
	, "9278-101-103-2048-9-28-822925-103-82-103771"								
	, "-112-1212299-7643-3355-94-114-95968-106125-120"							
	, "53-123904078-55-51-18-121946-374471-11184"								
	, "-90-76-15-80096114-690-5321294-9112490"									
	, "-3754-72127-13-113-32-87-6474-10759891379-106"							
	, "-10184-37822-3974-66120-7-86-69-108119-12582"								
	, "-1792-6-4767-11-5610189-110-6093-56-475-70"								
	, "-98-1225917-78-107-15-89577356-3346126-4-33"								
	, "-68-11072107-97-9968120-851251652106-75-5-23"								
	, "-11767-53107468-53-1512144-30-1259760-26-13"};
	
	/**
	 * Unselected icon variants, named after the first 14 entries of watchIconIds with an _un
	 * suffix and kept in the same order.
	 */
	public static  int[] menuIconIdsUnselected = {R.drawable.icon_ksdw_un, 
		  R.drawable.icon_gps_un, 
		  R.drawable.icon_dsdw_un,
		  R.drawable.icon_ljcx_un, 
		  R.drawable.icon_qybj_un, 
		  R.drawable.icon_skjm_un,	
		  R.drawable.icon_jlcx_un, 
		  R.drawable.icon_qqhm_un, 
		  R.drawable.icon_hrsz_un,
		  R.drawable.icon_hpcx_un,
		  R.drawable.icon_yycx_un,
		  R.drawable.icon_wlgl_un,
		  R.drawable.icon_xxsz_un,
		  R.drawable.icon_cydy_un};
	
	/**
	 * Fifteen entries in the same order as menuActivityClasses; for example, index 1 holds
	 * GPS_location in this array and GpsPositioningActivity.class in the other.
	 */
	public static  int[] menuLabelIds = { R.string.fast_location,
		  	R.string.GPS_location,
		  	R.string.timing_location,
			R.string.way_search,
			R.string.area_waring, 
			R.string.class_silent,
			R.string.record_search, 
			R.string.familyNum, 
			R.string.callin_set,
			R.string.hpcx, 
			R.string.yycx,
			R.string.network,
			R.string.messageset, 
			R.string.frequentlyPhrases,
			R.string.morefunc};
		
	/**
	 * Held as Object, so a user must cast each entry to Class before using it to start an
	 * Activity.
	 */
	public static  Object[] menuActivityClasses = {QuickPositioningActivity.class, 
		GpsPositioningActivity.class, 
		TimingActivity.class,
		RouteActivity.class,
		AreaWarmingActivity.class, 
		SilentActivity.class,
		RecordActivity.class, 
		KeyNumberActivity.class, 
		CallinActivity.class,
		ContactsActivity.class,
		AppActivity.class,
		NetworkActivity.class,
		MessageActivity.class,
		PhraseActivity.class,
		MenuSettingActivity.class};
	
	/**
	 * A single instance created when the class loads and shared by every user of this field.
	 */
	public static GeoPoint defaultGeoPoint = new GeoPoint(26033333, 119316666);
	
	public static String databaseName = "fjjzqqt";
	
	public static String tableName = "TIME_BUCKET";
	
	public static String columnId = "id";
	
	public static String columnType = "type";
	
	public static String columnCreateTime = "create_time";
	
	public static String columnPeriodType = "period_type";
	
	public static String columnTimeBucket = "time_bucket";
	
	public static String columnSwitchState = "switchstate";
	
	/**
	 * Concatenated once when the class is initialised, so assigning tableName or a column field
	 * later does not change this string. In SQLite, declaring id as INTEGER PRIMARY KEY makes it
	 * the rowid alias, filled in automatically when an insert leaves it out. create_time has NOT
	 * NULL but no declared type.
	 */
	public static final String createTableSql = "CREATE TABLE " + tableName + "(" +
			columnId + " INTEGER PRIMARY KEY," +
			columnType + " VARCHAR(20)," +
			columnCreateTime + " NOT NULL," +
			columnPeriodType + " INTEGER NOT NULL," +
			columnTimeBucket + " VARCHAR(15) NOT NULL," +
			columnSwitchState + " INTEGER NOT NULL);";
	
	/**
	 * Without IF EXISTS, SQLite reports an error when the table is absent, so this should run only
	 * when the table is present.
	 */
	public static final String dropTableSql = "DROP TABLE " + tableName;
	
	/**
	 * Builds a new HashMap on every call. Keys are exact, case-sensitive model strings, so get
	 * returns null for a model that is not listed, such as "td866". Iteration order does not
	 * follow insertion order.
	 */
	public static Map getDeviceIconMap(){
		Map<String, Integer> watchIcon = new HashMap<String, Integer>();
		watchIcon.put("728", R.drawable.specify_728);
		watchIcon.put("GI", R.drawable.gi);
		watchIcon.put("G06", R.drawable.g06);
		watchIcon.put("DZ-01", R.drawable.dz_01);
		watchIcon.put("DR-05", R.drawable.dr_05);
		watchIcon.put("DR-02", R.drawable.dr_02);
		watchIcon.put("A206", R.drawable.a206);
		watchIcon.put("GII", R.drawable.gii);
		watchIcon.put("LII", R.drawable.lii);
		watchIcon.put("M66", R.drawable.m66);
		watchIcon.put("N61", R.drawable.n61);
		watchIcon.put("PG-01", R.drawable.pg_01);
		watchIcon.put("PG-03", R.drawable.pg_03);
		watchIcon.put("Q6", R.drawable.q6);
		watchIcon.put("REDGOO-L168", R.drawable.redgoo_l168);
		watchIcon.put("SSX100", R.drawable.ssx100);
		watchIcon.put("SSX108", R.drawable.ssx108);
		watchIcon.put("SSX388", R.drawable.ssx388);
		watchIcon.put("T86", R.drawable.t86);
		watchIcon.put("TD866", R.drawable.td866);
		watchIcon.put("TD866-RF", R.drawable.td866_rf);
		watchIcon.put("TD868", R.drawable.td868);
		watchIcon.put("TF-01", R.drawable.tf_01);
		watchIcon.put("TEMP", R.drawable.temp);
		watchIcon.put("VOLLO-VK202", R.drawable.vollo_vk202);
		watchIcon.put("XH-I310", R.drawable.xh_i310);
		watchIcon.put("Z9000", R.drawable.z9000);
		watchIcon.put("ZLT2822", R.drawable.zlt2822);
		watchIcon.put("APP", R.drawable.app);
		watchIcon.put("PAMAFONE Q3", R.drawable.watch);
		
		return  watchIcon;
	}
	
	/**
	 * 初始化屏幕相关属性 
	 * @param act 当前的Activity实例
	 */
	public static void initScreenMetrics(Activity act){
		// Metrics are read only while a cached value is still zero. After the first successful
		// call, later calls return at once and keep that first reading even if the display
		// changes, for example after rotation. With a density of 2.0, the item sizes become 226.4
		// and 182.4 pixels.
		if (density == 0.0f || screenWidth == 0 || screenHeight == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			act.getWindowManager().getDefaultDisplay().getMetrics(dm);
			density = dm.density;
			screenHeight = dm.heightPixels;
			screenWidth = dm.widthPixels;
			wideItemSize = (float) (113.2 * density);
			narrowItemSize = (float) (91.2 * density);
		}
	}
	/**
	 *  可见区域距屏幕顶部的高度
	 * @param act 当前的Activity实例
	 */
	public static int getStatusBarHeight(Activity act){
		Rect frame = new Rect();
		act.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// Top edge, in pixels, of the window's visible frame: how far the visible area starts
		// below the top of the screen. This equals the status bar height when the status bar is
		// shown.
		return frame.top;
	}
	
	private WatchConfig(){
		
	}
	
	public static Map getAllRelations(){
		// LinkedHashMap keeps insertion order: "1" first, then the nine male codes, then the nine
		// female codes, then "99", for 20 entries in all. The male and female codes do not
		// overlap, so putAll overwrites nothing.
		Map<String, String> relations = new LinkedHashMap<String, String>();
		relations.put("1", "本人");																	
		relations.putAll(WatchConfig.getMaleRelations());
		relations.putAll(WatchConfig.getFemaleRelations());
		relations.put("99", "其他");
		
		return relations;
	}
	
	public static Map getMaleRelations(){
		// A new map on each call, holding nine entries in ascending code order.
		Map<String, String> relations = new LinkedHashMap<String, String>();
		
		relations.put("11", "丈夫");
		relations.put("20", "儿子");																	
		relations.put("41", "孙子");			
		relations.put("43", "外孙子");			
		relations.put("51", "父亲");			
		relations.put("61", "祖父");								
		relations.put("63", "外祖父");			
		relations.put("71", "哥哥");			
		relations.put("73", "弟弟");			
		
		return relations;
	}

	public static Map getFemaleRelations(){
		// A new map on each call, holding nine entries in ascending code order; none of its codes
		// appear in getMaleRelations.
		Map<String, String> relations = new LinkedHashMap<String, String>();
		
		relations.put("12", "妻子");																	
		relations.put("30", "女儿");			
		relations.put("42", "孙女");			
		relations.put("44", "外孙女");			
		relations.put("52", "母亲");			
		relations.put("62", "祖母");								
		relations.put("64", "外祖母");			
		relations.put("75", "姐姐");			
		relations.put("77", "妹妹");			
		
		return relations;
	}
}
