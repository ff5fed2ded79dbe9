/*
 * Back button handler for VnetEditMemberActivity: a click calls onBackPressed, acting like the
 * system back key.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

/**
 * 编辑成员界面返回事件
 * 
 *
 */
final class EditMemberBackListener implements View.OnClickListener {
    
    final VnetEditMemberActivity activity;
    
    EditMemberBackListener(VnetEditMemberActivity activity) {
        this.activity = activity;
    }

    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        activity.onBackPressed();
    }

}
