/*
 * Screen listing the family relations a member can be given, taken from
 * WatchConfig.getAllRelations(). initView builds one row map per relation, with keys relationName
 * and relationKey, and skips key "1". It passes the rows to RelationShipAdapter along with a
 * selected array of the same length. initListener attaches the back handler and an item-click
 * handler, which receives an Intent created there.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.branora.app.R;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能：家庭成员关系列表<br>
 */
public class VnetRelationShipActivity extends CommonActivity {

	private ListView relationListView;

	private MyLinearLayout leftLayout;

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		relationListView = (ListView) findViewById(R.id.listview);
	}

	@Override
	public final void initView() {
		PublicMethod.getInstance().initBackHeader("家庭成员", -1, this);
		// 显示家庭成员关系
		List relationData = new ArrayList();
		Map relations = WatchConfig.getAllRelations();
		Set keys = relations.keySet();
		// Row order follows the iteration order of the key set of the map returned by
		// getAllRelations().
		for (Iterator it = keys.iterator(); it.hasNext();) {
			Map m = new HashMap();
			String key = (String) it.next();
			// Key "1" is left out. FamilyMembersLoadTask treats relation key 1 as the member whose
			// mobile becomes masterNumber, so it is not offered here.
			if (!key.equals("1")) {
				m.put("relationName", (String) relations.get(key));
				m.put("relationKey", key);
				relationData.add(m);
			}
		}

		// selected holds one flag per shown row, so its indexes line up with list positions. It is
		// created before the adapter, which receives this activity.
		selected = new boolean[relationData.size()];
		RelationShipAdapter adapter = new RelationShipAdapter(this, this
				.getApplicationContext(), relationData,
				new String[] { "relationName" },
				new int[] { R.id.relation_name }, relationData);
		relationListView.setAdapter(adapter);
	}

	boolean selected[];

	@Override
	public final void initListener() {
		Intent intent = new Intent();// 启动具体的Intent，做转换用的。

		leftLayout.setOnClickListener(new RelationShipBackListener(this));

		relationListView.setOnItemClickListener(new RelationShipItemClickListener(this,intent));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_vnet_relationship);
		super.onCreate(savedInstanceState);
	}
}
