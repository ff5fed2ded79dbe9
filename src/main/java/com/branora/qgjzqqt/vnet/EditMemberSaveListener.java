/*
 * Save button handler for VnetEditMemberActivity: it starts a SaveMemberTask for the activity.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

/**
 * 
 * 保存编辑事件
 * 
 *
 */
final class EditMemberSaveListener implements View.OnClickListener {

    final VnetEditMemberActivity activity;
    
    EditMemberSaveListener(VnetEditMemberActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        // Each click starts a new task with an empty argument array, so two quick clicks start two
        // tasks.
        new SaveMemberTask(activity).execute(new String[0]);
    }

}
