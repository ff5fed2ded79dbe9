/*
 * Activity wiring a back action, a relation picker and a submit button. The relation row opens a
 * picker through OpenRelationShipClickListener. The picker's reply is handled in onActivityResult,
 * which fills the relation name and preselects a sex button. The input views, familyNet,
 * progressDialog and infoDialog are package-visible, so the back and submit listeners built with
 * this activity can reach them.
 */
package com.branora.qgjzqqt.vnet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.app.R;
import com.branora.qgjzqqt.model.FamilyNetInfo;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.InfoDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

/**
 * Form for adding a family member: relation, mobile number, name and sex.
 */
public class VnetAddMemberActivity extends CommonActivity {
    
    private MyLinearLayout leftLayout;
    private RelativeLayout relationLayout;
    private Button addButton;
    TextView relationNameView;
    EditText mobileEdit;
    EditText memberNameEdit;
    RadioGroup sexGroup;
    FamilyNetInfo familyNet = FamilyNetInfo.getInstance();
    ProgressDialog progressDialog;
    InfoDialog infoDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any findViewById done during the base call
        // sees these views.
        setContentView(R.layout.activity_vnet_addmember);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final void initData() {
        // initListener dereferences leftLayout, relationLayout and addButton, so these lookups
        // must run first.
        this.leftLayout = (MyLinearLayout) this.findViewById(R.id.left_layout);
        this.relationLayout = (RelativeLayout) this.findViewById(R.id.relation_layout);
        this.relationNameView = (TextView) this.findViewById(R.id.relationName);
        this.mobileEdit = (EditText) this.findViewById(R.id.mobile);
        this.memberNameEdit = (EditText) this.findViewById(R.id.member_name);
        this.sexGroup = (RadioGroup) this.findViewById(R.id.radiogroup);
        this.addButton = (Button) this.findViewById(R.id.add_member);
    }
    


    @Override
    public final void initView() {
        PublicMethod.getInstance().initBackHeader("添加家庭成员", -1, this);
        infoDialog = new InfoDialog(this);
    }

    @Override
    public final void initListener() {
        Intent intent = new Intent();
        this.leftLayout.setOnClickListener(new AddMemberBackListener(this));
        this.relationLayout.setOnClickListener(new OpenRelationShipClickListener(this, intent));
        this.addButton.setOnClickListener(new AddMemberSubmitListener(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply with both codes equal to 1 is handled; any other reply leaves the form
        // unchanged. data must then be non-null. A relationKey in the male map checks button1, one
        // in the female map checks button2, and any other key checks button3.
        if (requestCode == 1 && resultCode == 1) {
            this.relationNameView.setText(data.getStringExtra("relationName"));
            if(WatchConfig.getMaleRelations().containsKey(data.getStringExtra("relationKey"))){
                ((RadioButton)findViewById(R.id.radiobutton1)).setChecked(true);
            }else if(WatchConfig.getFemaleRelations().containsKey(data.getStringExtra("relationKey"))){
                ((RadioButton)findViewById(R.id.radiobutton2)).setChecked(true);
            }else{
                ((RadioButton)findViewById(R.id.radiobutton3)).setChecked(true);
            }
        }
    }
}
