/*
 * Shows a swipeable guide of seven inflated page layouts in a ViewPager, with seven ImageViews
 * page0 to page6 reachable by a PageChangeListener bound to this activity. startbutton ends the
 * guide and opens either WelcomeMainActivity or LoginActivity, depending on how the guide was
 * launched.
 */
package com.branora.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.branora.qgjzqqt.net.PreferenceStore;

import java.util.ArrayList;

public class ViewpagerActivity extends Activity {

	private ViewPager viewPager;

	ImageView page0;

	ImageView page1;

	ImageView page2;

	ImageView page3;

	ImageView page4;

	ImageView page5;

	ImageView page6;

	/**
	 * Starts at 0, the first page; it is not changed in this class.
	 */
	int currentPage = 0;

	private PreferenceStore prefs = new PreferenceStore(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.viewpager);

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		page0 = (ImageView) findViewById(R.id.page0);
		page1 = (ImageView) findViewById(R.id.page1);
		page2 = (ImageView) findViewById(R.id.page2);
		page3 = (ImageView) findViewById(R.id.page3);
		page4 = (ImageView) findViewById(R.id.page4);
		page5 = (ImageView) findViewById(R.id.page5);
		page6 = (ImageView) findViewById(R.id.page6);

		LayoutInflater mLi = LayoutInflater.from(this);
		View view1 = mLi.inflate(R.layout.view1, null);
		View view2 = mLi.inflate(R.layout.view2, null);
		View view3 = mLi.inflate(R.layout.view3, null);
		View view4 = mLi.inflate(R.layout.view4, null);
		View view5 = mLi.inflate(R.layout.view5, null);
		View view6 = mLi.inflate(R.layout.view6, null);
		View view7 = mLi.inflate(R.layout.view7, null);

		ArrayList<View> views = new ArrayList<View>();
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		views.add(view5);
		views.add(view6);
		views.add(view7);

		ArrayList<String> titles = new ArrayList<String>();
		// Seven single-space titles, one per page view, passed to ViewPagerAdapter with the views.
		titles.add(" ");
		titles.add(" ");
		titles.add(" ");
		titles.add(" ");
		titles.add(" ");
		titles.add(" ");
		titles.add(" ");

		ViewPagerAdapter adapter = new ViewPagerAdapter(this, views, titles);

		viewPager.setAdapter(adapter);

	}

	/**
	 * A public void method taking a View is the form an android:onClick attribute in a layout
	 * requires.
	 */
	public void startbutton(View view) {
		// The launching Intent is reused with its extras, and only its target class changes.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Only a "from_activity" extra equal to "welcome_activity" leads to WelcomeMainActivity;
		// an Intent with no extras goes to LoginActivity.
		if (extras != null
				&& extras.getString("from_activity").equals("welcome_activity")) {
			intent.setClass(getApplicationContext(), WelcomeMainActivity.class);
		} else{
			intent.setClass(ViewpagerActivity.this, LoginActivity.class);
		}
		startActivity(intent);
		// Finishing removes the guide from the back stack, so Back from the next screen does not
		// return here.
		this.finish();
	}

}
