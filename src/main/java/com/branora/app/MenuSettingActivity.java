/*
 * Menu settings screen. initView maps the selected account's menu codes from AppState through the
 * WatchConfig tables into three parallel arrays: icons, disabled icons and labels. It then appends
 * the table entries not yet present and hands the arrays to MenuSettingAdapter. The open and
 * closed menu lists for the current session and account are read from UserDatabase as
 * comma-separated strings. The arrays are fixed at 14 slots, so the mapped and appended entries
 * together must fit in 14.
 */
package com.branora.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ListView4SlipSwitch;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.UserDatabase;
import com.branora.app.tools.UserEntity;
import com.branora.app.tools.WatchConfig;

import java.util.List;

public class MenuSettingActivity extends CommonActivity {
	ListView4SlipSwitch switchList;
	List functionNames;
	List selectedNames;
	List unselectedNames;
	UserDatabase settingsCache;
	UserEntity moduleSettings;
	private com.branora.qgjzqqt.model.AppState userManager = com.branora.qgjzqqt.model.AppState
			.getInstance();
	private PublicMethod publicMethod = PublicMethod.getInstance();
	int[] functionIcons;
	int[] disabledIcons;
	int[] functionLabels;
	private MyLinearLayout leftLayout;

	public MenuSettingActivity() {
		functionIcons = new int[14];
		disabledIcons = new int[14];
		functionLabels = new int[14];
	}

	/**
	 * Returns the WatchConfig index whose icon equals the icon at position, or -1 if there is
	 * none; the search stops before the table's final entry.
	 */
	static int indexOfFunction(MenuSettingActivity activity, int position) {
		int last = WatchConfig.watchIconIds.length - 1;
		for (int i = 0; i < last; i++) {
			if (activity.functionIcons[position] == WatchConfig.watchIconIds[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Appends the entries of source that are not among the first count entries
	 * of target, right after those entries.
	 */
	private static void appendMissing(int[] target, int[] source, int count,
			int sourceLength) {
		int added = 0;
		for (int i = 0; i < sourceLength; i++) {
			int j = 0;
			// j counts the leading target entries that differ before a match, so j == count means
			// source[i] is absent. E.g. target {5,7,_,_} with count 2 and source {5,6,7,8} becomes
			// {5,7,6,8}.
			for (int k = 0; k < count && source[i] != target[k]; k++) {
				j++;
			}
			if (j == count) {
				target[added + count] = source[i];
				added++;
			}
		}
	}

	@Override
	public final void initData() {
		// The window feature and layout are set here; onCreate only calls super.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_all_fucntion);
	}

	@Override
	public final void initView() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		switchList = (ListView4SlipSwitch) findViewById(R.id.listview);
		switchList.addHeaderView(LayoutInflater.from(this).inflate(
				R.layout.headvew4allfuc_lv, null));
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.fuc_set, -1, this);
		// Menu codes are integer strings that index the WatchConfig tables; the list's last code
		// is not mapped by the loop below.
		functionNames = ((com.branora.qgjzqqt.model.UserProfile) this.userManager.results
				.get(userManager.selectedIndex)).getMenuCodes();
		settingsCache = UserDatabase.getInstance(getApplicationContext());
		moduleSettings = new UserEntity(this.userManager.sessionId,
				((com.branora.qgjzqqt.model.UserProfile) this.userManager.results
						.get(userManager.getSelectedIndex())).getUserId());
		selectedNames = PublicMethod.parseCommaList(UserDatabase.query(
				moduleSettings).openMenuList);
		unselectedNames = PublicMethod.parseCommaList(UserDatabase.query(
				moduleSettings).closeMenuList);
		for (int i = 0; i < this.functionNames.size() - 1; i++) {
			int j = Integer.parseInt((String) this.functionNames.get(i));
			this.functionIcons[i] = WatchConfig.watchIconIds[j];
			this.disabledIcons[i] = WatchConfig.menuIconIdsUnselected[j];
			this.functionLabels[i] = WatchConfig.menuLabelIds[j];
		}
		// The first size()-1 slots hold the account's functions; the remaining slots get the other
		// table entries in table order.
		appendMissing(this.functionIcons, WatchConfig.watchIconIds,
				this.functionNames.size() - 1,
				WatchConfig.watchIconIds.length - 1);
		appendMissing(this.functionLabels, WatchConfig.menuLabelIds,
				this.functionNames.size() - 1,
				WatchConfig.menuLabelIds.length - 1);
		appendMissing(this.disabledIcons, WatchConfig.menuIconIdsUnselected,
				this.functionNames.size() - 1,
				WatchConfig.menuIconIdsUnselected.length);
		this.switchList.setAdapter(new MenuSettingAdapter(this, this));
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new MenuSettingBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
