/*
 * Agreement screen whose only wired control is the back area, handled by AgreementBackListener.
 * The layout is set before super.onCreate, and initData finds leftLayout before initListener uses
 * it.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.os.Bundle;

import com.branora.app.R;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class VnetAgreenMentActivity extends CommonActivity {
    
    private MyLinearLayout leftLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vnet_agreenment);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final void initData() {
        this.leftLayout = (MyLinearLayout) this.findViewById(R.id.left_layout);
        super.initData();
    }
    
    @Override
    public final void initView() {
        PublicMethod.getInstance().initBackHeader("服务协议", -1, this);
    }

    @Override
    public final void initListener() {
        new Intent();
        this.leftLayout.setOnClickListener(new AgreementBackListener(this));
    }
}
