/*
 * Checks the family-net opening form in VnetBusinessActivity when submit is clicked, and starts
 * CreateFamilyTask only if every check passes. Each value has its spaces removed before it is
 * checked. The checks run in order: number length, nickname and address, agreement box, chosen
 * package, then the word screen. The first check that fails shows a toast and stops the click.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;
import android.widget.Toast;

import com.branora.app.R;
import com.branora.app.tools.PublicMethod;

/**
 * 
 * 提交订单事件
 * 
 *
 */
final class BusinessSubmitListener implements View.OnClickListener {
    
    final VnetBusinessActivity activity;
    
    BusinessSubmitListener(VnetBusinessActivity activity) {
        this.activity = activity;
    }
    
    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        // The session id, with spaces removed, is the number sent as the account number;
        // CreateFamilyTask reads it as params[0].
        String tv = PublicMethod.removeSpaces(activity.appState.getSessionId());
        String nick = PublicMethod.removeSpaces(activity.nickEdit.getText().toString());
        String address = PublicMethod.removeSpaces(activity.addressEdit.getText().toString());
        // 开通家庭网
        if (tv.length() < 11) {
            Toast.makeText(activity.getApplicationContext(), "号码格式有误！",
                Toast.LENGTH_SHORT).show();
        } else {
            // Spaces were already stripped, so a nickname or address made only of spaces counts as
            // empty.
            if (nick.equals("")|| address.equals("")) {
                Toast.makeText(activity.getApplicationContext(), "请完善您的提交资料！",
                    Toast.LENGTH_SHORT).show();
            } else {
                if(!activity.agreementCheckBox.isChecked()) {
                    Toast.makeText(activity.getApplicationContext(), "请阅读并同意家庭网在线协议！",
                        Toast.LENGTH_SHORT).show();
                } else {
                    // An empty or null dealId means no package has been chosen yet.
                    if (("".equals(activity.dealId)) ||
                        activity.dealId == null) {
                        Toast.makeText(activity.getApplicationContext(), "请选择家庭套餐！",
                            Toast.LENGTH_SHORT).show();
                    } else {
                        if (PublicMethod.containsIllegalWord(activity.getApplication(), nick) || 
                            PublicMethod.containsIllegalWord(activity.getApplication(), address)) {
                            Toast.makeText(activity.getApplicationContext(),
                                activity.getResources().getString(R.string.illegalwarming),
                                Toast.LENGTH_LONG).show();
                        } else {
                            // The order matters: CreateFamilyTask reads index 0 as the account, 1
                            // as the nickname and 2 as the address.
                            final String[] requestString = new String[] {tv,nick,address};
                            new CreateFamilyTask(activity).execute(requestString);
                        }
                    }
                }
            }
        }
    }

}
