/*
 * Turns request outcomes into Handler messages. The int overload always sends -684. The String
 * overload parses the JSON reply and sends resultCode, which stays 0 on success or becomes a
 * negative failure code.
 */
package com.branora.app.tools;

import android.os.Handler;

import org.json.JSONObject;

final class RequestCallback implements com.a.a.a.d {

    final PublicMethod method;

    private final Handler handler;

    int resultCode;

    RequestCallback(PublicMethod method, Handler handler) {
        this.method = method;
        this.handler = handler;
        this.resultCode = 0;
    }

    @Override
    public final void a(int errorCode) {
        this.handler.sendEmptyMessage(-684);
    }

    @Override
    public final void a(String result) {
        try {
            if ((result != null) && (result.length() > 0)) {
                JSONObject jsonObj = new JSONObject(result)
                        .getJSONObject("res");
                // A "code" of "0" leaves resultCode at its initial 0. Otherwise resp_code 3 maps
                // to -686, 999 to -687, and any other number to -685.
                if (!"0".equals(jsonObj.getString("code"))){
                    String respCode = jsonObj.getString("resp_code");
                    if (Integer.parseInt(respCode) == 3)
                        this.resultCode = -686;
                    else if (Integer.parseInt(respCode) == 999)
                        this.resultCode = -687;
                    else
                        this.resultCode = -685;
                }
                this.handler.sendEmptyMessage(this.resultCode);
                return;
            }
        } catch (Exception e) {
        }
        // Null or empty replies, invalid JSON, missing fields and a non-numeric resp_code all end
        // here and send -685.
        this.handler.sendEmptyMessage(-685);
    }

}
