/*
 * Entry screen for the family network. Each onResume rebuilds the header, copies the session id
 * and reads the has-family-net flag from PreferenceStore. Without the flag it starts
 * FamilyInfoLoadTask; with it the build button shows R.string.home_set. The back, build and
 * man_family listeners get this activity and can use its package-visible fields.
 */
package com.branora.qgjzqqt.vnet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.FamilyNetInfo;
import com.branora.qgjzqqt.net.AppConstants;
import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.InfoDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class VnetFamilyActivity extends CommonActivity {
    
    private MyLinearLayout leftLayout;
    private TextView manFamilyView;
    private AppState appState = AppState.getInstance();
    boolean homeSet;
    FamilyNetInfo familyNet = FamilyNetInfo.getInstance();
    Button buildButton;
    String sessionId;
    ProgressDialog progressDialog;
    InfoDialog infoDialog;
    /**
     * Starts false and is not changed in this class.
     */
    boolean familyInfoLoaded = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vnet_family);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onResume() {
        // buildButton must already be found by initData when onResume runs.
        PublicMethod.getInstance().initHeaderBar(R.string.back,
        R.string.serviceBrochure, -1, this);
        this.sessionId = this.appState.sessionId;
        PreferenceStore pstore = new PreferenceStore(this);
        this.homeSet = pstore.getFlag(AppConstants.PREF_KEY_HAS_FAMILY_NET);
        // The flag is read again on every resume, so a change stored on another screen takes
        // effect on return. Without the flag, the button keeps its layout text.
        if (!homeSet)
            new FamilyInfoLoadTask(this).execute(new String[] {});
        else
            this.buildButton.setText(R.string.home_set);
        // A new InfoDialog is created on each resume, replacing the previous reference.
        infoDialog = new InfoDialog(this);
        super.onResume();
    }
    
    @Override
    public final void initData() {
        this.leftLayout = (MyLinearLayout) this.findViewById(R.id.left_layout);
        this.buildButton = (Button) this.findViewById(R.id.build_home);
        this.manFamilyView = (TextView) this.findViewById(R.id.man_family);
        super.initData();
    }

    @Override
    public final void initListener() {
        Intent intent = new Intent();
        this.leftLayout.setOnClickListener(new FamilyBackListener(this));
        this.buildButton.setOnClickListener(new FamilyBuildClickListener(this, intent));
        this.manFamilyView.setOnClickListener(new FamilyEmptyClickListener(this));
    }
}
