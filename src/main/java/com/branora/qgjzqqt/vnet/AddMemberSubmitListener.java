/*
 * Checks the add-member form of VnetAddMemberActivity when submit is clicked, and starts an
 * AddMemberTask only if every check passes. The checks run in a fixed order: phone, phone length,
 * relation, name, then the word screen. The first check that fails shows a toast and stops the
 * click.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;
import android.widget.Toast;

import com.branora.app.R;
import com.branora.app.tools.PublicMethod;

/**
 * 
 * 添加成员事件
 * 
 *
 */
final class AddMemberSubmitListener implements View.OnClickListener {

    final VnetAddMemberActivity activity;
    
    AddMemberSubmitListener(VnetAddMemberActivity activity) {
        this.activity = activity;
    }
    
    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        // The texts are read straight from the activity's views on each click, so any edit made
        // since the last click is checked again.
        if (activity.mobileEdit.getText().toString()
            .equals(""))// 手机号码
        {
            Toast
                .makeText(activity.getApplicationContext(), "请输入成员手机号码！",
                    Toast.LENGTH_SHORT).show();
        } else if (activity.mobileEdit.getText().toString().length() != 11) {
            Toast
                .makeText(activity.getApplicationContext(), "手机号码格式必须为11位！",
                    Toast.LENGTH_SHORT).show();
        } else if (activity.relationNameView.getText().toString()
            .equals(""))// 家庭关系
        {
            Toast
                .makeText(activity.getApplicationContext(), "请输入成员关系！",
                    Toast.LENGTH_SHORT).show();
        } else {
            final String nick = activity.memberNameEdit.getText().toString();
            
            if (nick.equals("")) {
                Toast.makeText(activity.getApplicationContext(),
                        "请输入成员姓名！", Toast.LENGTH_SHORT).show();
            }  else {
                // Only a name that is already non-empty is screened. A true result shows the
                // illegalwarming string as a long toast.
                if (PublicMethod.containsIllegalWord(activity.getApplication(), nick)) {
                    Toast.makeText(activity.getApplicationContext(),
                        activity.getResources().getString(R.string.illegalwarming),
                        Toast.LENGTH_LONG).show();
                } else {
                    // The task reads the same fields again in its constructor, so the values it
                    // sends are the ones just checked.
                    new AddMemberTask(activity).execute();
                }
            }
            
        }    
    }

}
