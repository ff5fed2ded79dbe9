/*
 * Shows and edits one family-network member. initView reads the member picked by the
 * speciMemberPos extra from familyNet.members and fills relation, phone, name, short number,
 * effect date and sex. initListener wires the back area, the save area, the delete button and the
 * relation row to listeners that receive this activity and its package-visible fields. A relation
 * picker reply with both codes equal to 1 refreshes the relation label and preselects a sex
 * button. initData must run before initView and initListener, because both dereference the views
 * it finds.
 */
package com.branora.qgjzqqt.vnet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.app.R;
import com.branora.qgjzqqt.model.FamilyNetInfo;
import com.branora.qgjzqqt.model.MemberInfo;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VnetEditMemberActivity extends CommonActivity {
    
    private MyLinearLayout leftLayout;//返回按钮
    private MyLinearLayout rightLayout;//保存信息按钮
    private RelativeLayout relationLayout;//成员关系
    private TextView effectDateView;//生效日期
    private Button deleteButton;//删除成员按钮
    /**
     * Constructed with the activity object, before onCreate runs.
     */
    PreferenceStore preferenceStore = new PreferenceStore(this);
    TextView relationNameView;//关系
    EditText telEdit;//号码文本框
    EditText memberNameEdit;//用户名文本框
    private EditText shortNumberEdit;//短号
    RadioGroup sexGroup;//性别单选框
    /**
     * Null until initView loads it from familyNet.members.
     */
    MemberInfo member;
    /**
     * Shared FamilyNetInfo instance; members, masterNumber and isMaster() are read from it.
     */
    FamilyNetInfo familyNet = FamilyNetInfo.getInstance();
    ProgressDialog progressDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vnet_edit_member);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final void initData() {
        this.leftLayout = (MyLinearLayout)this.findViewById(R.id.left_layout);
        this.rightLayout = (MyLinearLayout)this.findViewById(R.id.right_layout);
        this.deleteButton = (Button)this.findViewById(R.id.del_member);
        this.relationLayout = (RelativeLayout) this.findViewById(R.id.relation_layout);
        this.relationNameView = (TextView) this.findViewById(R.id.relation_name);
        this.memberNameEdit = (EditText)this.findViewById(R.id.member_name);
        this.telEdit = (EditText)this.findViewById(R.id.tel_num);
        this.shortNumberEdit = (EditText)this.findViewById(R.id.shot_number);
        this.effectDateView = (TextView)this.findViewById(R.id.effect_date);
        this.sexGroup = (RadioGroup)this.findViewById(R.id.radiogroup);
        super.initData();
    }

    @Override
    public final void initView() {
        PublicMethod.getInstance().initBackHeader("成员信息",R.string.save, this);
        // The starting Intent must carry speciMemberPos for any member other than the first.
        Intent intent = getIntent();
        // informat reads the stored twelve-digit time and outformat renders it for display.
        SimpleDateFormat outformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat informat = new SimpleDateFormat("yyyyMMddHHmm");
        // The member comes from familyNet.members at the "speciMemberPos" extra; a missing
        // extra falls back to 0.
        member = (MemberInfo) familyNet.members.get(intent.getIntExtra("speciMemberPos", 0));
        // The relation label is looked up by relationType in the full relation map.
        this.relationNameView.setText((CharSequence) WatchConfig.getAllRelations().get(member.relationType));
        this.telEdit.setText(member.phoneNumber);
        this.memberNameEdit.setText(member.name);
        // Puts the cursor after the name; name must be non-null.
        this.memberNameEdit.setSelection(member.name.length());
        // A null short number shows the placeholder "无" instead.
        this.shortNumberEdit.setText(member.shortNumber == null?"无":member.shortNumber);
        try
        {
            // inureTime must be 12 digits in yyyyMMddHHmm form and is shown as yyyy-MM-dd HH:mm.
            // On a parse failure the view keeps its layout text.
            Date date = informat.parse(member.inureTime);
            this.effectDateView.setText(outformat.format(date));
        } catch (ParseException ignored) {
        }
        // sex must be non-null. "0" checks button1, "1" checks button2 and any other value
        // checks button3.
        String sex = member.sex;
        if (sex.equals("0"))
            this.sexGroup.check(this.findViewById(R.id.radiobutton1).getId());
        else if (sex.equals("1"))
            this.sexGroup.check(this.findViewById(R.id.radiobutton2).getId());
        else
            this.sexGroup.check(this.findViewById(R.id.radiobutton3).getId());
        // When the user is the master and this member's phoneNumber equals familyNet.masterNumber,
        // the delete button is hidden.
        if(familyNet.isMaster()){
            // The member is looked up again by the same extra, so it is the same element as member
            // unless familyNet.members changed in between.
            if(((MemberInfo) familyNet.members.get(intent.getIntExtra("speciMemberPos", 0))).phoneNumber.equals(familyNet.masterNumber)){
                // GONE also removes the button's space from the layout, so the master number's own
                // entry offers no delete action.
                this.deleteButton.setVisibility(View.GONE);
            }
        }
    }
    


    @Override
    public final void initListener() {
        // This Intent goes only to the relation listener.
        Intent intent = new Intent();
        this.leftLayout.setOnClickListener(new EditMemberBackListener(this));
        this.rightLayout.setOnClickListener(new EditMemberSaveListener(this));
        this.deleteButton.setOnClickListener(new DeleteMemberClickListener(this));
        this.relationLayout.setOnClickListener(new OpenRelationShipClickListener(this, intent));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Mirrors the add screen: data must be non-null when both codes are 1. The sex buttons
        // follow relationKey, checking button1 for male keys, button2 for female keys and button3
        // otherwise.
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
