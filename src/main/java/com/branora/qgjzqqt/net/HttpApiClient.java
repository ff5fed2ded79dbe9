/*
 * Sends form-encoded HTTP POST requests to serverUrl and returns the response body as a string.
 * Failures yield null or a negative number and leave a code in the static error field, which
 * getLastError reads. Public request methods go through postWithRetry, which calls consultService
 * up to twice. consultService packs the request into one "name" field via buildParams, posts it,
 * and on HTTP 200 reads the body through getResponseContent, which passes it through
 * StringCodec.decode; the raw variants return the body undecoded. Most request strings embed the
 * token, so setToken must be called before them.
 */
package com.branora.qgjzqqt.net;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;

/**
 * this class wraps http post methods
 * 
 * 
 */

public final class HttpApiClient {
	/**
	 * Created lazily by getInstance; the constructor is never called elsewhere in this class.
	 */
	private static HttpApiClient myHttpApiClient = null;
	/**
	 * Last failure code, shared by all calls: -401 for transport, read or retry failures, -402 for
	 * an unsupported encoding, or the negated HTTP status, so 404 becomes -404. It is never reset
	 * on success, so it only has meaning right after a null or negative result.
	 */
	private static int error = 0;
	/** The server address; the system property branora.server or a later assignment overrides it. */
	public static String serverUrl = System.getProperty("branora.server", "http://203.0.113.10/app/api");
	public static HttpApiClient getInstance() {
		if (myHttpApiClient == null) {
			myHttpApiClient = new HttpApiClient();
		}
		return myHttpApiClient;
	}

	/**
	 * Reads the whole entity as UTF-8 in chunks sized from Content-Length, using 50 characters
	 * when the length is unknown (-1) or zero; a length of 1200 reads up to 1200 characters per
	 * call until read returns -1.
	 */
	private static String getResponseContent(HttpResponse httpResponse) {
		HttpEntity entity = httpResponse.getEntity();
		int contentLength = (int) entity.getContentLength();
	    if (contentLength <= 0)
			contentLength = 50;
		StringBuffer content = new StringBuffer(contentLength);
		try {
			InputStreamReader input = new InputStreamReader(
					entity.getContent(), HTTP.UTF_8);
			char[] buffer = new char[contentLength];
			int readSize = 0;
			while ((readSize = input.read(buffer, 0, contentLength)) > 0) {
				content.append(buffer, 0, readSize);
			}
			input.close();
			input = null;
			buffer = null;
		} catch (UnsupportedEncodingException e) {
			error = -402;
			return null;
		} catch (IllegalStateException ise) {
			// ignored: whatever was read so far is still decoded
		} catch (Exception e) {
			error = -401;
			return null;
		}
		// The accumulated text goes through StringCodec.decode; getRawResponseContent returns the
		// same text unchanged.
		return StringCodec.decode(content.toString());
	}
	public static int getLastError(){
		return error;
	}
	private static String getRawResponseContent(HttpResponse httpResponse) {
		HttpEntity entity = httpResponse.getEntity();
		int contentLength = (int) entity.getContentLength();
	    if (contentLength <= 0)
			contentLength = 50;
		StringBuffer content = new StringBuffer(contentLength);
		try {
			InputStreamReader input = new InputStreamReader(
					entity.getContent(), HTTP.UTF_8);
			char[] buffer = new char[contentLength];
			int readSize = 0;
			while ((readSize = input.read(buffer, 0, contentLength)) > 0) {
				content.append(buffer, 0, readSize);
			}
			input.close();
			input = null;
			buffer = null;
		} catch (UnsupportedEncodingException e) {
			error = -402;
			return null;
		} catch (IllegalStateException ise) {
			// ignored: whatever was read so far is still returned
		} catch (Exception e) {
			error = -401;
			return null;
		}
		return content.toString();
	}
	
	
	
	/**
	 * Makes one POST attempt and returns the decoded body, or null with error set.
	 */
	private String consultService(Integer serviceID, String subString) {
		BasicHttpParams myHttpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(myHttpParams, 10 * 1000);
		HttpConnectionParams.setSoTimeout(myHttpParams, 10 * 1000);
		List myNameValuePairs = buildParams(serviceID, subString);
		DefaultHttpClient myHttpClient ;
		// Services 7 and 1 get a client with default parameters, so the 10-second timeouts set
		// above apply only to other services.
		if (serviceID ==7 || serviceID==1)
			myHttpClient= new DefaultHttpClient();
		else
			 myHttpClient = new DefaultHttpClient(myHttpParams);
		// An empty serverUrl fails with -401 before any network use.
		if ("".equals(serverUrl)) {
			error =-401;
			return null;
		}
		HttpPost myHttpPost = new HttpPost(
				serverUrl);
		myHttpPost.setHeader("User-Agent", "Mozilla/4.5");
		myHttpPost.setHeader("connection", "Keep-Alive");
		myHttpPost.setHeader("Accept-Language", "zh-cn,zh;q=0.5");

		try {
			myHttpPost.setEntity(new UrlEncodedFormEntity(myNameValuePairs,
					HTTP.UTF_8));
		} catch (UnsupportedEncodingException e) {
			error = -402;
			return null;
		}

		HttpResponse myHttpResponse;
		try {
			myHttpResponse = myHttpClient.execute(myHttpPost);
		} catch (Exception e) {
			error = -401;
			e.printStackTrace();
			return null;
		}
		int stateCode = myHttpResponse.getStatusLine().getStatusCode();
		
		// Only status 200 counts as success; any other code, including other 2xx codes, becomes
		// its negated value.
		if (stateCode == HttpStatus.SC_OK) {
			return getResponseContent(myHttpResponse);
		} else {
			error = 0- stateCode;
			return null;
		}
	}
	
	/**
	 * Posts an empty body to any URL with 3-second timeouts, without serverUrl, token or the
	 * sequence counter, but still decodes the reply like consultService.
	 */
	public static String fetchUrl(String url) {
		BasicHttpParams myHttpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(myHttpParams, 3 * 1000);
		HttpConnectionParams.setSoTimeout(myHttpParams, 3 * 1000);
		DefaultHttpClient myHttpClient = new DefaultHttpClient(myHttpParams);
		HttpPost myHttpPost = new HttpPost(url);
		myHttpPost.setHeader("User-Agent", "Mozilla/4.5");
		myHttpPost.setHeader("connection", "Keep-Alive");
		myHttpPost.setHeader("Accept-Language", "zh-cn,zh;q=0.5");
		HttpResponse myHttpResponse;

		try {
			myHttpResponse = myHttpClient.execute(myHttpPost);
		} catch (Exception e) {
			error = -401;
			return null;
		}
		int stateCode = myHttpResponse.getStatusLine().getStatusCode();
		if (stateCode == HttpStatus.SC_OK) {
			return getResponseContent(myHttpResponse);
		} else {
			error = 0 - stateCode;
			return null;
		}
	}

	/**
	 * Per-instance counter appended to each request's timestamp; it stays in 1..999 and then 0.
	 */
	private Integer sequence = 0;
	private StringCodec codec = new StringCodec();
	/**
	 * Builds the single form field "name" whose value is "[" + yyyyMMddHHmmss timestamp + sequence
	 * + "," + serviceID + "," + subString + "]" passed through StringCodec.encode. With sequence
	 * 5, service 19 and subString "3@abc", the value is "[<timestamp>5,19,3@abc]". The sequence is
	 * not zero-padded, so its digits run straight on from the timestamp.
	 */
	private List buildParams(Integer serviceID, String subString) {
		Map<String, String> myParams = new HashMap<String, String>();
		Date dt = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

		// request counter, wraps at 1000
		sequence = sequence + 1;
		// 999 + 1 = 1000, and 1000 % 1000 gives 0, so the counter wraps.
		sequence = sequence % 1000;
		String param="[" + sdf.format(dt) + sequence +","+ serviceID.toString()+","+ subString+"]";
		param = StringCodec.encode(param);
		try {
			// On UnsupportedEncodingException the field is sent empty and error becomes -401.
			myParams.put("name", new String(param.getBytes(),"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			error =-401;
			myParams.put("name", "");
		}
		List<NameValuePair> myNameValuePairs = new ArrayList<NameValuePair>();

		Set<String> keySet = myParams.keySet();
		for (String myKey : keySet) {
			myNameValuePairs.add(new BasicNameValuePair(myKey, myParams.get(
					myKey).toString()));
		}
		return myNameValuePairs;
	}
	
	/**
	 * Same as consultService, except that it returns the body undecoded through
	 * getRawResponseContent.
	 */
	private String consultServiceRaw(Integer serviceID, String subString) {
		BasicHttpParams myHttpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(myHttpParams, 10 * 1000);
		HttpConnectionParams.setSoTimeout(myHttpParams, 10 * 1000);
		List myNameValuePairs = buildParams(serviceID, subString);
		DefaultHttpClient myHttpClient ;
		if (serviceID ==7 || serviceID==1)
			myHttpClient= new DefaultHttpClient();
		else
			 myHttpClient = new DefaultHttpClient(myHttpParams);
		if ("".equals(serverUrl)) {
			error =-401;
			return null;
		}
		HttpPost myHttpPost = new HttpPost(
				serverUrl);
		myHttpPost.setHeader("User-Agent", "Mozilla/4.5");
		myHttpPost.setHeader("connection", "Keep-Alive");
		myHttpPost.setHeader("Accept-Language", "zh-cn,zh;q=0.5");

		try {
			myHttpPost.setEntity(new UrlEncodedFormEntity(myNameValuePairs,
					HTTP.UTF_8));
		} catch (UnsupportedEncodingException e) {
			error = -402;
			return null;
		}

		HttpResponse myHttpResponse;
		try {
			myHttpResponse = myHttpClient.execute(myHttpPost);
		} catch (Exception e) {
			error = -401;
			e.printStackTrace();
			return null;
		}
		int stateCode = myHttpResponse.getStatusLine().getStatusCode();
		
		if (stateCode == HttpStatus.SC_OK) {
			return getRawResponseContent(myHttpResponse);
		} else {
			error = 0- stateCode;
			return null;
		}
	}

	/**
	 * Services 17, 40, 7, 36 and 116 send subString as given; every other service prefixes it with
	 * the token and "@". A null reply returns the current error code, and a reply with fewer than
	 * three comma-separated fields returns -2.
	 */
	public final int requestStatus(int serviceID, String subString) {
		String reply = null;
		if (serviceID == 17) {
			reply =  postWithRetry(17, subString);
		} else if (serviceID == 40) {
			reply = postWithRetry(serviceID, subString);
		} else if (serviceID == 7) {
			reply = postWithRetry(7, subString);
		} else if (serviceID == 36) {
			reply = postWithRetry(36, subString);
		} else if (serviceID == 116) {
			reply = postWithRetry(116, subString);
		} else {
			reply = postWithRetry(serviceID, token + "@" + subString);
		}
		if (reply == null) return error;

		String fields[] = reply.split(",");
		if (fields.length < 3) return -2;
		// The third field, minus its last character (the closing bracket), is parsed as an int.
		// Service 40 returns that number directly, and a non-numeric field throws
		// NumberFormatException.
		if (serviceID == 40) return Integer.parseInt(fields[2].substring(0, fields[2].length()-1));
		int requestState = Integer.parseInt(fields[2].substring(0, fields[2].length()-1));
		// States 0 and 2 count as success; any other state s maps to -(600 + s), so state 5
		// returns -605.
		if (requestState != 0 && requestState != 2)
			 return -( 600 + requestState);
		return 0;
	}

	public final String queryRecord(int type) {
		// Type 3 with token "abc" sends "3@abc" to service 19.
		return postWithRetry(19, Integer.toString(type) + "@" + token);
	}
	
	public final String queryRecordDetail(int subType, String recordNo, String subNo) {
		// Sends subType@token@recordNo@subNo to service 19.
		return postWithRetry(19, Integer.toString(subType)+"@"+ token + "@" + recordNo + "@" + subNo);
	}

	/**
	 * Makes up to two attempts. A reply is accepted only if it contains both "[" and "]", or both
	 * "{" and "}", anywhere in the text; their order is not checked.
	 */
	public final String postWithRetry(Integer serviceID, String subString) {
		String ret = null;
		for (int i=0; i<2; i++) {
			ret = consultService(serviceID, subString);
			if (ret != null) {
				if ((ret.indexOf("[") >= 0 && ret.indexOf("]") >= 0) || (ret.indexOf("{") >= 0 && ret.indexOf("}") >= 0))
					return ret;
			}
		}
		// Overwrites any specific code, such as a negated HTTP status, with -401.
		error= -401;
		
		ret = null;
		return ret;
	}
	/**
	 * Null until setToken runs; string concatenation then embeds the text "null".
	 */
	private String token;
	public final void setToken(String token) {
		this.token = token;
	}

	/**
	 * Same retry and bracket check as postWithRetry, but uses consultServiceRaw, so the reply is
	 * not decoded.
	 */
	public final String postRawWithRetry(Integer serviceID, String subString) {
		String ret = null;
		for (int i=0; i<2; i++) {
			ret = consultServiceRaw(serviceID, subString);
			if (ret != null) {
				if ((ret.indexOf("[") >= 0 && ret.indexOf("]") >= 0) || (ret.indexOf("{") >= 0 && ret.indexOf("}") >= 0))
					return ret;
			}
		}
		error= -401;
		ret = null;
		return ret;
	}
	
	
	public final String queryByKey(String key) {
		// Sends sub-type 7, then the token, then the key to service 19.
		return postWithRetry(19, 7 +  "@" + token + "@"+key);
		
	}
	
	public final String getToken(){
		return token;
	}
	

}
