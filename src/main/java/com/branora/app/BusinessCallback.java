/*
 * Turns an HTTP reply into one integer posted to the activity's handler. BusinessHandler then
 * shows an error for a negative value or starts binding for any other.
 */
package com.branora.app;

import com.sdk.http.callback.RequestCallback;

import org.json.JSONObject;

final class BusinessCallback implements RequestCallback {
	final BusinessProcessingActivity activity;
	int resultCode = 0;

	BusinessCallback(BusinessProcessingActivity businessProcessingActivity) {
		this.activity = businessProcessingActivity;
	}

	@Override
	public final void onFailure(int errorCode) {
		// Every transport failure is reported as -684, whatever errorCode is.
		this.activity.handler.sendEmptyMessage(-684);
	}

	@Override
	public final void onResponse(String content) {
		try {
			if ((content != null) && (content.length() > 0)) {
				JSONObject jsonObject = new JSONObject(content).getJSONObject("res");
				// When res.code is "0", resultCode keeps its current value, which is 0 for a new
				// callback. Otherwise resp_code 3 gives -686, 999 gives -687, and anything else
				// gives -685. For example, {"res":{"code":"2","resp_code":"999"}} posts -687.
				// Missing fields or a non-numeric resp_code throw and post -685.
				if (!"0".equals(jsonObject.getString("code"))) {
					String codeString = jsonObject.getString("resp_code");
					if (Integer.parseInt(codeString) == 3)
						resultCode = -686;
					else if (Integer.parseInt(codeString) == 999)
						resultCode = -687;
					else
						resultCode = -685;
				}
				this.activity.handler.sendEmptyMessage(resultCode);
			} else {
				this.activity.handler.sendEmptyMessage(-685);
			}
		} catch (Exception e) {
			this.activity.handler.sendEmptyMessage(-685);
		}
	}
}
