/*
 * Shows five questions as expandable groups, each with one answer child, read by index from the
 * questions and responses string arrays and bound through QuestionExpandableAdapter. initData must
 * run before initView, which reads listView, and the header's back area is handled by
 * QuestionCloseClickListener.
 */
package com.branora.app;

import android.os.Bundle;
import android.view.Window;
import android.widget.ExpandableListView;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ExpandableGroupAdapter;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * 问题和回复界面
 */
public class QuestionActivity extends CommonActivity {
	
	List groups=new ArrayList();
	List children=new ArrayList();
	private ExpandableListView listView;
	private ExpandableGroupAdapter adapter;
	private MyLinearLayout leftLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.question);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final void initData() {
		super.initData();
		PublicMethod pm = PublicMethod.getInstance();
		pm.initHeaderBar(R.string.back, R.string.question_response, -1, this);
		leftLayout=(MyLinearLayout)findViewById(R.id.left_layout);
		listView = (ExpandableListView) findViewById(R.id.expandableListView);
	}

	@Override
	public final void initView() {
		//动态添加问题分组
		for(int i=0;i<5;i++){
			// Both string arrays need at least five entries, or the index lookup throws; group i
			// holds question i under the key "group".
			Map<String,String> group=new HashMap<String, String>();
			group.put("group", getResources().getStringArray(R.array.questions)[i]);
			groups.add(group);
		}
		// Children are built in the same index order as the groups, so answer j belongs to
		// question j.
		addAnswers();
		listView.setGroupIndicator(null);
		adapter = new QuestionExpandableAdapter(this,getApplicationContext(), groups, new String[] { "group" },
				new int[] { R.id.textGroup }, children,
				new String[] { "text" }, new int[] { R.id.text } , listView);
		listView.setAdapter(adapter);
	}

	@Override
	public final void initListener() {
		// 关闭子业务界面
		leftLayout.setOnClickListener(new QuestionCloseClickListener(this));
	}
	
	// 每个问题对应一条回答
	private void addAnswers() {
		for(int j=0;j<5;j++){
			List<Map<String, String>> answers=new ArrayList<Map<String,String>>();
				// Each child list holds a single map under "text", so each question expands to
				// exactly one answer row.
				Map<String,String> answerOne=new HashMap<String, String>();
				answerOne.put("text", getResources().getStringArray(R.array.responses)[j]);
				answers.add(answerOne);
				children.add(answers);
		}
	}

}
