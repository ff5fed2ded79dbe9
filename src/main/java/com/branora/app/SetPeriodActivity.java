/*
 * Lets the user pick a custom set of weekdays from a list with save and back actions in the
 * header. The starting day flags and a "flag" string come in through the launching Intent's
 * extras. Back and save are handled by listeners that share one result Intent.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class SetPeriodActivity extends CommonActivity{
    private MyLinearLayout leftLayout;
    private MyLinearLayout rightLayout;
    private ListView periodList;
    String flag;
    /**
     * One slot per weekday. initView replaces this array with the "periodArray" extra, and that
     * becomes null if the extra was not supplied.
     */
    boolean[] selectedDays = new boolean[7];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public final void initData() {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_set_period);
    }

    @Override
    public final void initView() {
        leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
        rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
        PublicMethod.getInstance();
        PublicMethod.initHeaderBar(R.string.back, R.string.customperiodset, R.string.save, this);
        periodList = (ListView) findViewById(R.id.periodset);
        // The adapter gets a reference to this activity, so it can reach selectedDays and flag
        // after they are assigned below.
        periodList.setAdapter(new PeriodAdapter(this, getApplicationContext()));
        selectedDays = getIntent().getBooleanArrayExtra("periodArray");
        flag = getIntent().getStringExtra("flag");
        super.initView();
    }

    @Override
    public final void initListener() {
        // The same Intent is handed to both listeners, so whichever one fires fills in the result.
        final Intent intent = new Intent();
        leftLayout.setOnClickListener(new PeriodBackListener(this, intent));
        rightLayout.setOnClickListener(new PeriodSaveListener(this, intent));
        super.initListener();
    }

}
