/*
 * Collects static helpers shared by screens: setting up the title bar from string resource ids,
 * joining selected weekdays, small string, map and list utilities, and SIM and network checks.
 * Most methods are stateless and take the Activity, Application or Context they need as a
 * parameter. The only shared state is the lazily created singleton. sendRequest is an instance
 * method, so network requests are started through getInstance().sendRequest(...), and that
 * instance is passed to each request's callback.
 */
package com.branora.app.tools;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branora.app.R;
import com.client.net.request.LoginClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PublicMethod extends Activity {

	/**
	 * Shared instance, created by the first getInstance call and reused by every later call.
	 */
	private  static PublicMethod pm = null;
	/**
	 * 禁止实例化
	 */
	private PublicMethod(){
		
	}
	
	/**
	 * Builds a new LoginClient for the given Activity on each call and hands the request a
	 * RequestCallback built from this singleton and the caller's Handler.
	 */
	public final void sendRequest(String url, String param,Handler mHandler,Activity act){
		LoginClient client = new LoginClient(act);
		client.request(url, param,new RequestCallback(this, mHandler));
	}

	public static ProgressDialog showLoadingDialog(Activity act)
    {
		// ProgressDialog.show displays the dialog at once with an empty title; the caller gets it
		// back and is the one that must dismiss it.
		ProgressDialog mProgressDialog = ProgressDialog.show(act, "",  act.getResources().getText(R.string.loadding));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		return mProgressDialog;
    }
	/**
	 * 获取PublicMethod的单例对象
	 * @return PublicMethod
	 */
	public  static PublicMethod getInstance(){
		// The instance is created on first use, and there is no locking around this check.
		if(pm == null){
			pm = new PublicMethod();
		}
		return pm;
	}
	/**
	 * 根据值查找相应的key
	 * @param map
	 * @param value
	 * @return
	 */
	public static Object findKeyByValue(Map map, Object value){
		// Walks the keys in the map's own iteration order and returns the first key whose value
		// matches, so with duplicate values the result depends on that order; null when nothing
		// matches. value must be non-null because equals is called on it.
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()){
			Object key = iter.next();
			if(value.equals(map.get(key)) || value == map.get(key)){
				return key;
			}
		}
		return null;
	}
	/**
	 * 连接星期几字符串，超过4天时以'  ...'结尾
	 * @param act
	 * @param in
	 * @return
	 */
	public static String joinWeekDays(Activity act, boolean[] in){
		StringBuffer str = new StringBuffer();
		int count = 0;
		// Index i of in selects entry i of the DayOfWeek string array, so in must be no longer
		// than that array.
		for(int i = 0; i < in.length; i++){
			if(in[i]){
				// Reached on the fifth selected day: the trailing separator is cut and "  ..."
				// appended. For example, five selected days a to e give "a、b、c、d  ...", while
				// exactly four give "a、b、c、d" with no ellipsis.
				if(count == 4){
					str.replace(0, str.length(), str.substring(0, str.length() - 1) + "  ...");
					return str.toString();
				}
				str.append(act.getResources().getStringArray(R.array.DayOfWeek)[i]).append("、");
				count++;
			}
		}
		// Cuts the separator after the last day; with no day selected the buffer is empty and ""
		// is returned.
		return str.length() > 0 ? str.substring(0, str.length() - 1) : "";
	}
	/**
	 * 去除空格
	 * @param str
	 * @return
	 */
	public static String removeSpaces(String str){
		// Only the ASCII space character is removed, so tabs and other whitespace stay; str must
		// be non-null.
		return str.replace(" ", "");
	}
	/**
	 * 初始化标题栏控件，并作添加事件判定
	 * @param leftText 左边显示文字
	 * @param rightText 右边显示文字
	 * @param head 标题文字
	 */
	public static void initHeaderBar(int leftText, int head, int rightText , Activity act){
		// Every view is looked up in act's current content, so act's layout must already be set
		// and must contain left_text, head_context, right_text, leftImg, rightImg and
		// right_layout.
		TextView lefttext = ((TextView) act.findViewById(R.id.left_text));
		TextView headtext = ((TextView) act.findViewById(R.id.head_context));
		TextView righttext = ((TextView) act.findViewById(R.id.right_text));
		lefttext.setText(act.getResources().getText(leftText));
		// head is a resource id, so setText(int) resolves it as a string resource.
		headtext.setText(head);
		ImageView leftImageView = (ImageView) act.findViewById(R.id.leftImg);
		ImageView rightImageView = (ImageView) act.findViewById(R.id.rightImg);
		// Icons are chosen by comparing resource ids; any other id leaves the image already in the
		// layout unchanged.
		if(R.string.personalCenter == leftText){
			Drawable drawable =  act.getResources().getDrawable(R.drawable.icon_individualcenter);
			leftImageView.setImageDrawable(drawable);
		}else if(R.string.back == leftText){
			Drawable drawable =  act.getResources().getDrawable(R.drawable.icon_back);
			leftImageView.setImageDrawable(drawable);
		}
		if(R.string.add == rightText){
			Drawable drawable =  act.getResources().getDrawable(R.drawable.icon_add);
			rightImageView.setImageDrawable(drawable);
		}else if(R.string.save == rightText){
			Drawable drawable =  act.getResources().getDrawable(R.drawable.icon_ensure);
			rightImageView.setImageDrawable(drawable);
		}else if(R.string.callout == rightText){
			Drawable drawable =  act.getResources().getDrawable(R.drawable.icon_call);
			rightImageView.setImageDrawable(drawable);
		}else if(R.string.getCenterPoint == rightText){
			Drawable drawable =  act.getResources().getDrawable(R.drawable.icon_cqzxd);
			rightImageView.setImageDrawable(drawable);
		}else if(R.string.exit == rightText){
			Drawable drawable =  act.getResources().getDrawable(R.drawable.icon_exit);
			rightImageView.setImageDrawable(drawable);
		}else if(R.string.find_child == rightText){
			Drawable drawable =  act.getResources().getDrawable(R.drawable.find_child);
			rightImageView.setImageDrawable(drawable);
		}
		// -1 means no right action: the text is cleared and the whole right_layout is hidden. Any
		// other value must be a valid string resource id, or getText fails.
		if(rightText!=-1){
			righttext.setText(act.getResources().getText(rightText));
		}else{
			righttext.setText("");
			act.findViewById(R.id.right_layout).setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化带返回按钮的标题栏控件，并作添加事件判定
	 * @param head 标题文字
	 * @param rightText 右边显示文字
	 */
	public static void initBackHeader(String head, int rightText , Activity act){
		// Same layout requirement as initHeaderBar, but the title is plain text and the left side
		// is fixed to the back text and icon.
		TextView lefttext = ((TextView) act.findViewById(R.id.left_text));
		TextView headtext = ((TextView) act.findViewById(R.id.head_context));
		TextView righttext = ((TextView) act.findViewById(R.id.right_text));
		 
		lefttext.setText(act.getResources().getText(R.string.back));
		headtext.setText(head);
		ImageView leftImageView = (ImageView) act.findViewById(R.id.leftImg);
		ImageView rightImageView = (ImageView) act.findViewById(R.id.rightImg);
		Drawable drawable =  act.getResources().getDrawable(R.drawable.icon_back);
		leftImageView.setImageDrawable(drawable);
		// Only add, save, callout and getCenterPoint get icons here; exit and find_child keep
		// whatever image the layout already shows.
		if(R.string.add == rightText){
			drawable =  act.getResources().getDrawable(R.drawable.icon_add);
			rightImageView.setImageDrawable(drawable);
		}else if(R.string.save == rightText){
			drawable =  act.getResources().getDrawable(R.drawable.icon_ensure);
			rightImageView.setImageDrawable(drawable);
		}else if(R.string.callout == rightText){
			drawable =  act.getResources().getDrawable(R.drawable.icon_call);
			rightImageView.setImageDrawable(drawable);
		}else if(R.string.getCenterPoint == rightText){
			drawable =  act.getResources().getDrawable(R.drawable.icon_cqzxd);
			rightImageView.setImageDrawable(drawable);
		}
		if(rightText!=-1){
			righttext.setText(act.getResources().getText(rightText));
		}else{
			righttext.setText("");
			act.findViewById(R.id.right_layout).setVisibility(View.GONE);
		}
	}
	
	/**
	 * 匹配非法的输入字符
	 * @param app
	 * @param str
	 * @return 是否含有非法字符
	 */
	public static boolean containsIllegalWord(Application app, String str){
		boolean flag = false;
		String[] illegal = app.getResources()
				.getStringArray(R.array.illegalwords);
		// Case-sensitive substring test against each entry of the illegalwords array, stopping at
		// the first hit; str must be non-null.
		for (int i = 0; i < illegal.length; i++) {
			if (str.contains(illegal[i])) {
				flag = true;
				break;
			}
		}
		return flag;
	}
	/**
	 * 判断SIM卡是否可用
	 * @param context
	 * @return 
	 */
	public static boolean isSimReady(Context context){
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts, so absent, locked or unknown SIM states all give false.
		return manager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
	/**
	 * 判断两个列表是否有不同的值
	 * @param list1
	 * @param list2
	 * @return 是否有不同的值
	 */
	public static boolean hasDifferentElements(List<String> list1, List<String> list2){
		boolean flag = false;
		// Different sizes count as different at once. With equal sizes, only membership of each
		// list1 element in list2 is checked, so order is ignored and ["a","a"] against ["a","b"]
		// yields false.
		if(list1.size() == list2.size()){	
			for(String str: list1){
				if(!list2.contains(str)){
					flag = true;
					break;
				}
			}
		}else{
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Each piece is trimmed and empty pieces are kept, so "[a,,b]" gives "a", "", "b", and "[ ]"
	 * (three characters) gives one empty string. Null input gives an empty list.
	 */
	public static List<String> parseCommaList(String text) {
		List<String> list = new ArrayList<String>();
		if (text != null && text.length() > 2) {
			// Drops the first and last character, expected to be brackets. "[a, b]" gives [a, b].
			// Two characters or fewer, such as an empty list's "[]", give an empty list.
			String[] parts = text.substring(1, text.length() - 1)
					.split(",");
			for (int i = 0; i < parts.length; i++) {
				list.add(parts[i].trim());
			}
		}
		return list;
	};
	
	/**
	 * 检查网络是否可用
	 * @param context
	 * @return
	 */
	public  static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi is checked first and returns early when it is connected; otherwise the mobile
		// network decides. No other network type is consulted.
		NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean available = networkInfo != null  // 在没有任何网络连接的设备上，networkInfo可能为null
									&& networkInfo.isAvailable()
                                    && networkInfo.isConnected();
        if(available) return available;
        
        networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        available = networkInfo != null
                          && networkInfo.isAvailable()
                          && networkInfo.isConnected();
        
        return available;
		
	}

}
