/*
 * Lists the user's common phrases, one row per SlotNames entry, under a fixed tip header. A
 * PhraseWorkerThread is started with a PhraseMessageHandler bound to this activity, and
 * refreshPhraseList rebuilds the adapter from phraseStore. A row click goes to
 * PhraseItemClickListener, and the edited text that comes back is length-checked and then saved by
 * PhraseSaveTask.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.branora.qgjzqqt.model.SlotNames;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * 常用短语设置
 */
public class PhraseActivity extends CommonActivity {
	ProgressDialog progressDialog;
	private ListView listView;
	private MyLinearLayout leftLayout;
	LoadingDialog loadingDialog = new LoadingDialog();
	SlotNames phraseStore = new SlotNames();
	SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_frequently_phrase);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		super.initData();
	}

	@Override
	public final void initView() {
		TextView textView;
		progressDialog = PublicMethod.showLoadingDialog(this);
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		listView = (ListView) findViewById(R.id.listview);
		// 头部导航内容
		PublicMethod pm = PublicMethod.getInstance();
		pm.initHeaderBar(R.string.back, R.string.frequentlyPhrases, -1, this);
		//listview标签
		textView = new TextView(this);
		textView.setText(getResources().getString(R.string.frequentlyPhrasesTip));
		textView.setBackgroundColor(Color.parseColor("#ffffff"));
		AbsListView.LayoutParams params=new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.FILL_PARENT);
		textView.setPadding(10, 20, 10, 20);
		textView.setTextColor(getResources().getColor(R.color.common_text_color));
		textView.setLayoutParams(params);
		// The header is added before any adapter is set, which older platform versions require,
		// and it takes list position 0.
		listView.addHeaderView(textView);
		// 获取常用短语的字段
		// 处理消息的handler
		PhraseMessageHandler handler = new PhraseMessageHandler(this);
		new PhraseWorkerThread(this, handler).start();
	}

	@Override
	public final void initListener() {
		// 返回
		leftLayout.setOnClickListener(new PhraseBackClickListener(this));
		// 跳转到修改常用短语
		final Intent intent = new Intent();
		listView.setOnItemClickListener(new PhraseItemClickListener(this,
				intent));
	}

	/**
	 * Builds a new list of one-key maps, with "phrase" pointing to each slot name, and sets a new
	 * SimpleAdapter. The rows therefore match phraseStore's current names, and an empty array
	 * leaves only the header.
	 */
	protected final void refreshPhraseList() {
		String[] phraseItems = phraseStore.getSlotNames();
		List data = new ArrayList();

		for (int i = 0; i < phraseItems.length; i++) {
			Map item = new HashMap();
			item.put("phrase", phraseItems[i]);
			data.add(item);
		}

		// 使用SimpleAdapter绑定数据到ListView中
		adapter = new SimpleAdapter(this, data, R.layout.item4frequentlyphrase,
				new String[] { "phrase" }, new int[] { R.id.phrase });
		listView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request 1 with result 2 carries edited text; any other result is ignored.
		if (requestCode == 1 && resultCode == 2) {
			String resultText = data.getStringExtra("resultText");
			int index = data.getIntExtra("index", -1);
			// The tip header sits at list position 0, and lowering the returned index by one maps
			// list position 3 to slot 2; a missing extra gives -1, which becomes -2.
			index = index - 1;
			PhraseSaveTask st = new PhraseSaveTask(this);
			try {
				// GBK stores Chinese characters in two bytes and ASCII in one, so 32 bytes allows
				// 16 Chinese or 32 ASCII characters; 10 Chinese plus 12 ASCII is exactly 32 and
				// passes.
				if (resultText.getBytes("GBK").length <= 32){
					st.execute(new String[] { index + "", resultText });
				} else {
					Toast.makeText(getApplicationContext(), "常用短语长度最多只能有16个汉字，包括标点符号！", Toast.LENGTH_SHORT).show();
				}
			} catch (UnsupportedEncodingException e) {
				// If GBK encoding is unavailable, nothing is saved and no message is shown.
				e.printStackTrace();
			}
		}
	}

}
