/*
 * Edits a family number's name and number, prefilled from the "name" and "number" extras. Save is
 * handled by EditKeyNumberSaveListener on a fresh Intent, and each field has a focus listener.
 * checkInput encodes a length rule for the two values.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

/**
 * 亲情号码编辑界面
 * 
 */
public class EditKeyNumberActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	EditText nameEdit;
	EditText numberEdit;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_family_num);
	}

	@Override
	public final void initView() {

		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		nameEdit = (EditText) findViewById(R.id.name);
		numberEdit = (EditText) findViewById(R.id.number);
		intent = getIntent();

		// 初始化头部
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.familyNum, R.string.save, this);

		String name = intent.getStringExtra("name");
		String number = intent.getStringExtra("number");
		nameEdit.setText(name);
		numberEdit.setText(number);

	}

	@Override
	public final void initListener() {
		// A new Intent, not the launching one kept in the intent field, goes to the save listener.
		Intent intent = new Intent();
		leftLayout.setOnClickListener(new EditKeyNumberBackListener(this));
		rightLayout.setOnClickListener(new EditKeyNumberSaveListener(this, intent));
		nameEdit.setOnFocusChangeListener(new EditKeyNumberFocusListener(this));
		numberEdit.setOnFocusChangeListener(new EditKeyNumberFocusListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the back key, then still passes the event on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	// 校验输入：名字非空且不足2位返回-1，号码非空且不足3位返回-2，否则返回0
	static int checkInput(String name, String number) {
		// Both values are trimmed and the name is tested first: ("a", "1") gives -1, ("", "12")
		// gives -2, and ("", "") and ("ab", "123") both give 0.
		return name.trim().length() < 2 && name.trim().length() != 0 ? -1
				: number.trim().length() < 3 && number.trim().length() != 0 ? -2 : 0;
	}
}
