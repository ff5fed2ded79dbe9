/*
 * Loads the menu codes for the selected card in the background, then checks them against the
 * locally stored open and closed menu lists before filling the grid. The stored record is keyed by
 * session id and user id. If nothing is stored, the server codes are saved as the open list. If
 * the stored lists together differ from the server codes, the open list is reset to those codes
 * and the closed list is cleared. Otherwise the stored open list is shown.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.UserEntity;

import java.util.ArrayList;
import java.util.List;

// 加载菜单
final class FamilyLoveLoadTask extends AsyncTask {

	final FamilyLoveActivity activity;

	FamilyLoveLoadTask(final FamilyLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return Commands.loadMenu(activity);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final Integer step = (Integer) result;
		// onPreExecute creates no dialog in experience mode, hence the null check.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (step >= 0) {

			final List<String> codes = ((UserProfile) activity.user.results
					.get(activity.user.selectedIndex)).getMenuCodes();
			// 首先，查询菜单表，看是否存有当前卡的菜单记录
			// 其次，比较本地的开启（关闭）菜单码与服务器返回的菜单码是否一致
			// 不一致时以服务器返回的菜单码重置开启菜单并清空关闭菜单，
			// 再重新加载开启菜单列表。
			final UserEntity menuState = new UserEntity(
					activity.user.sessionId,
					((UserProfile) activity.user.results.get(activity.user.selectedIndex))
							.getUserId());
			// query fills menuState's openMenuList and closeMenuList in place. When both come back
			// null, the code treats the record as absent and inserts one.
			activity.cardManager.query(menuState);
			final String openMenuStr = menuState.openMenuList;
			final String closeMenuStr = menuState.closeMenuList;
			if (openMenuStr == null && closeMenuStr == null) {
				// The stored string is read back through parseCommaList on later loads.
				menuState.openMenuList = codes.toString();
				activity.cardManager.insert(menuState);
				activity.loadGrid(codes);
			} else {
				final List<String> openMenu = activity.parseUtil
						.parseCommaList(openMenuStr);
				final List<String> closeMenu = activity.parseUtil
						.parseCommaList(closeMenuStr);
				// Open [1,2] plus closed [3] gives a total of [1,2,3]. If hasDifferentElements
				// finds no difference from the server codes, only [1,2] is shown, so closed items
				// stay hidden.
				final List<String> totalMenu = new ArrayList<String>();
				totalMenu.addAll(openMenu);
				totalMenu.addAll(closeMenu);
				if (activity.parseUtil.hasDifferentElements(totalMenu,
						codes)) {
					menuState.openMenuList = codes.toString();
					menuState.closeMenuList = null;
					activity.cardManager.update(menuState);
					activity.loadGrid(codes);
				} else {
					activity.loadGrid(openMenu);
				}
			}
			// enabled is cleared only on success.
			activity.user.enabled = false;
		} else {
			final String errorMessage = ErrorMessages.getErrorMessage(step);
			Toast.makeText(activity.getApplicationContext(), errorMessage,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		// The loading dialog is shown only outside experience mode.
		if (!activity.preferences.getFlag("isexperience")) {
			activity.progressDialog = PublicMethod
					.showLoadingDialog(activity);
		}
		super.onPreExecute();
	}

}
