/*
 * Form for taking up the family business: it shows the session id as the master number, offers a
 * deal list and the agreement text, and submits. A picker reply with both codes equal to 1 sets
 * dealNameView and dealId. BusinessSubmitListener gets this activity and can read dealId, the
 * checkbox and the nickname and address edits through package-visible fields.
 */
package com.branora.qgjzqqt.vnet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.FamilyNetInfo;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class VnetBusinessActivity extends CommonActivity {
    
    private MyLinearLayout leftLayout;
    private RelativeLayout comboLayout;
    private TextView agreementView;
    private TextView masterNumView;
    private TextView dealNameView;
    private Button buildButton;
    CheckBox agreementCheckBox;
    AppState appState = AppState.getInstance();
    /**
     * Constructed while the activity object is created, before onCreate runs.
     */
    PreferenceStore preferenceStore = new PreferenceStore(this);
    public FamilyNetInfo familyNet = FamilyNetInfo.getInstance();
    EditText nickEdit;
    EditText addressEdit;
    ProgressDialog progressDialog;
    /**
     * Null until a deal reply arrives; only onActivityResult sets it.
     */
    String dealId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vnet_business);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final void initData() {
        this.leftLayout = (MyLinearLayout) this.findViewById(R.id.left_layout);
        this.comboLayout = (RelativeLayout) this.findViewById(R.id.combo_layout);
        this.agreementCheckBox = (CheckBox) this.findViewById(R.id.agreenmentCheckbox);
        this.agreementView = (TextView) this.findViewById(R.id.agreenment);
        this.buildButton = (Button) this.findViewById(R.id.build_home);
        this.dealNameView = (TextView) this.findViewById(R.id.deal_name);
        this.masterNumView = (TextView) this.findViewById(R.id.master_num);
        this.nickEdit = (EditText) this.findViewById(R.id.home_nick);
        this.addressEdit = (EditText) this.findViewById(R.id.home_addr);
        super.initData();
    }
    


    @Override
    public final void initView() {
        PublicMethod.getInstance().initBackHeader("业务办理", -1, this);
        // masterNumView must already be found by initData when this runs.
        this.masterNumView.setText(appState.getSessionId());
    }


    @Override
    public final void initListener() {
        // Both the deal-list and agreement listeners share this one Intent, so anything one stores
        // on it is seen by the other.
        Intent intent = new Intent();
        this.leftLayout.setOnClickListener(new BusinessBackListener(this));
        this.comboLayout.setOnClickListener(new BusinessDealListClickListener(this, intent));
        this.agreementView.setOnClickListener(new BusinessAgreementClickListener(this, intent));
        this.buildButton.setOnClickListener(new BusinessSubmitListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or different reply keeps the earlier deal choice.
        if (requestCode == 1 && resultCode == 1) {
            this.dealNameView.setText(data.getStringExtra("option_deal_name"));
            this.dealId = data.getStringExtra("option_deal_id");
        }
    }
}
