/*
 * Runs a phone-number segment lookup off the UI thread and reports an integer code back on the UI
 * thread. execute passes the number to doInBackground, which calls checkCarrier to send the HTTP
 * request and parse the reply. onPostExecute then hands the boxed code to the subclass's onResult.
 * The lookup address comes from the static segmentUrl, which every task shares.
 */
package com.branora.app.tools;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CarrierCheckTask extends AsyncTask {

	/** The number-segment lookup; the system property branora.segment points it elsewhere. */
	public static String segmentUrl = System.getProperty("branora.segment",
			"http://tcc.taobao.com/cc/json/mobile_tel_segment.htm");

	final PublicMethod callback;

	public CarrierCheckTask(PublicMethod publicMethod) {

		this.callback = publicMethod;
	}

	// Looks up the number's segment: 0 for a Fujian China Mobile number, -7 for any other, -690 on failure.
	private static Integer checkCarrier(String... args) {
		Integer ret = 0;
		try {
			// The number travels in the query string as tel, and the POST body is left empty.
			String urlStr = segmentUrl + "?tel="
					+ args[0] + "&qq-pf-to=pcqq.c2c";
			URL url = new URL(urlStr);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			// Only connecting is bounded, to 5000 ms; a connect timeout throws and ends as -690.
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("Charset", "GBK");
			// Opening and closing the output stream sends the empty body before the response
			// stream is read.
			connection.getOutputStream().flush();
			connection.getOutputStream().close();
			connection.connect();
			InputStream in = connection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(in,
					("GBK")));
			String s = br.readLine();
			StringBuffer sb = new StringBuffer();
			while (s != null) {
				sb.append(s);
				s = br.readLine();
			}
			br.close();
			String result = sb.toString();
			Map<String, String> map = new HashMap<String, String>();
			String key = "", value = "";
			List<String> keys = new ArrayList<String>();
			List<String> values = new ArrayList<String>();
			// Collects every word followed by a colon as a key and drops the colon, so "province:"
			// gives "province".
			String regex = "\\b\\w+:";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(result);
			while (m.find()) {
				key = m.group(0);
				keys.add(key.substring(0, key.length() - 1));
			}
			// (?U): \w matches the Chinese values on a desktop JVM as it does on Android.
			regex = "(?U)'\\w+'";
			p = Pattern.compile(regex);
			m = p.matcher(result);
			// Collects every single-quoted word as a value and strips the quotes.
			while (m.find()) {
				value = m.group(0);
				values.add(value.substring(1, value.length() - 1));
			}
			// Keys and values pair up by position, so province:'A', catName:'B' gives {province=A,
			// catName=B}. If there are more keys than values, values.get throws, and a missing
			// province or catName key makes equals throw; both end as -690.
			for (int i = 0; i < keys.size(); i++) {
				map.put(keys.get(i), values.get(i));
			}
			if (map.get("province").equals("福建")
					&& map.get("catName").equals("中国移动")) {
				ret = 0;
			} else {
				ret = -7;
			}
		} catch (Exception e) {
			// Network, decoding and parsing exceptions all end here, so the method never throws.
			ret = -690;
		}

		return ret;
	}

	protected abstract void onResult(Integer result);

	@Override
	protected Object doInBackground(Object... params) {

		// The params are cast to String[], and only the first element is sent as the number.
		return checkCarrier((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {

		// Runs on the UI thread after doInBackground, and the value is always 0, -7 or -690.
		onResult((Integer) result);
	}

}
