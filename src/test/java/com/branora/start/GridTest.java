/*
 * Exercises FamilyLoveActivity's function grid: which functions a card shows, cells that are
 * dragged, deleted or switched off and how the order is kept in UserDatabase, switching cards, the
 * settings screens a card with nothing stored opens, and the demo account. Tests log in, choose a
 * card by AppState's selected index and wait until the grid's adapter holds the expected count.
 * Touches are MotionEvents at a cell's center, and the main looper is idled forward so the tap and
 * long-press timers fire. The stored lists are read back from the UserEntity for the two numbers.
 */
package com.branora.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.branora.app.AreaWarmingActivity;
import com.branora.app.ChangeChirdCardActivity;
import com.branora.app.FamilyLoveActivity;
import com.branora.app.KeyNumberActivity;
import com.branora.app.MenuSettingActivity;
import com.branora.app.NetworkActivity;
import com.branora.app.PhraseActivity;
import com.branora.app.R;
import com.branora.app.SilentActivity;
import com.branora.app.tools.UserDatabase;
import com.branora.app.tools.UserEntity;
import com.branora.app.tools.WatchConfig;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GridTest extends StartCase {

	/** The function grid for the selected card, once its menu has loaded. */
	private static GridView grid(int card, int cells) throws InterruptedException {
		// The index is set before the activity is built, so it loads that card's menu.
		AppState.getInstance().setSelectedIndex(card);
		return grid(Robolectric.buildActivity(FamilyLoveActivity.class).setup().get(), cells);
	}

	private static GridView grid(FamilyLoveActivity a, int cells) throws InterruptedException {
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		// Laid-out children are also awaited, because cells are read through getChildAt.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == cells && grid.getChildCount() > 0);
		return grid;
	}

	private static String cell(GridView grid, int i) {
		return ((android.widget.TextView) grid.getChildAt(i).findViewById(R.id.ItemText)).getText().toString();
	}

	private static UserEntity stored() {
		return UserDatabase.query(new UserEntity("13900000000", "13800000001"));
	}

	private static void touch(View v, int action, View at) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both now, and the point is the center of at in its parent's
		// coordinates.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.getLeft() + at.getWidth() / 2,
				at.getTop() + at.getHeight() / 2, 0));
	}

	/** Drags the cell at from onto the cell at to, still held there. */
	private static void drag(GridView grid, int from, int to) {
		touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(from));
		// the tap, then the long press, each due after the other
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(to));
		// The finger is left down, so the order stored during the drag can be read before a caller
		// sends ACTION_UP.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
	}

	/** The menu settings' switch of the first function, opened from the grid's last cell. */
	private static View firstSwitch(GridView grid) {
		// Cell 14 is the last of the 15 cells and opens the menu settings.
		grid.performItemClick(grid.getChildAt(14), 14, 14);
		MenuSettingActivity menu = open((FamilyLoveActivity) grid.getContext(), MenuSettingActivity.class);
		ListView list = (ListView) menu.findViewById(R.id.listview);
		// Idling lets the settings list lay out its rows; child 1 holds the first function's
		// switch.
		ShadowLooper.idleMainLooper();
		return list.getChildAt(1).findViewById(R.id.slipBtn);
	}

	private static void flip(View v) {
		touch(v, MotionEvent.ACTION_DOWN, v);
		touch(v, MotionEvent.ACTION_UP, v);
	}

	@Test
	public void gridShowsTheCardsFunctionsAndOpensThem() throws Exception {
		logIn();
		GridView grid = grid(0, 15);
		FamilyLoveActivity a = (FamilyLoveActivity) grid.getContext();
		assertEquals("13900000000", text(a, R.id.id_current_main_card_num));
		assertEquals("13800000002(正常)", text(a, R.id.id_current_child_card_num));
		// a watch card opens every cell in the watch pages, by the cell's code also after a drag
		assertEquals("立即定位", cell(grid, 0));
		// Dragging puts the first function at cell 2, yet clicking the new cell 0 opens the watch
		// screen with selectedIndex 999.
		drag(grid, 0, 2);
		touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(2));
		ShadowLooper.idleMainLooper();
		assertEquals("快速定位", cell(grid, 0));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("com.branora.app.WatchActivity", next(a));
		assertEquals(999, WatchConfig.selectedIndex);
		// the card bar switches to the phone card, and its own menu loads
		grid = switchCard(a, 1);
		assertEquals("快速定位", cell(grid, 0));
		// On this card, cell 3 opens the route list.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		assertEquals("com.branora.app.RouteActivity", next((FamilyLoveActivity) grid.getContext()));
	}

	/** Picks the card at row of the card bar's list, saves, and returns that card's grid. */
	private static GridView switchCard(FamilyLoveActivity a, int row) throws InterruptedException {
		click(a, R.id.child_card_layout);
		ChangeChirdCardActivity c = open(a, ChangeChirdCardActivity.class);
		((ListView) c.findViewById(R.id.listview)).getChildAt(row).findViewById(R.id.image_layout).performClick();
		click(c, R.id.right_layout);
		waitForToast("保存成功！");
		click(c, R.id.left_layout);
		// Leaving with left_layout starts a new grid, which is opened and waited for at 15 cells.
		return grid(open(c, FamilyLoveActivity.class), 15);
	}

	/** Opens the grid's cell i and waits until the screen's load has ended. */
	private static <T extends Activity> T openCell(GridView grid, int i, Class<T> type) throws InterruptedException {
		grid.performItemClick(grid.getChildAt(i), i, i);
		T screen = open((Activity) grid.getContext(), type);
		// The screen counts as loaded once its latest dialog is no longer showing.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return screen;
	}

	/** Hands a the result of the screen it started last. */
	private static void answer(Activity a, int code, Intent data) {
		// Clearing the toasts means a toast from before this answer cannot satisfy the wait that
		// follows.
		ShadowToast.reset();
		// The Intent that started the screen is the one handed back, so the result reaches the
		// screen's own request code.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, code, data);
	}

	@Test
	public void aCardWithNothingStoredOpensEachSettingOffAndSavesIt() throws Exception {
		// The added card is row 0 of the card list that switchCard picks from.
		server.rows("13900000000", "cards").add("13800000003");
		logIn();
		GridView grid = switchCard((FamilyLoveActivity) grid(0, 15).getContext(), 0);
		assertEquals("13800000003(正常)", text((Activity) grid.getContext(), R.id.id_current_child_card_num));
		// Only the hours are given, and both screens still send 06:00-07:00.
		Intent range = new Intent().putExtra("beginHour", 6).putExtra("endHour", 7);
		// Each entry holds a cell index, the screen it opens, and the command number whose last
		// request is checked.
		for (Object[] week : new Object[][] {{11, NetworkActivity.class, 60}, {5, SilentActivity.class, 33}}) {
			Activity times = openCell(grid, (Integer) week[0], (Class<Activity>) week[1]);
			click(times, R.id.addTimeLinearLayout);
			answer(times, 1, range);
			click(times, R.id.right_layout);
			waitForToast("数据已更新");
			assertTrue(lastRequest((Integer) week[2]).endsWith("13800000003@0@1!2!3!4!5!6!7@06:00-07:00]"));
		}
		AreaWarmingActivity area = openCell(grid, 4, AreaWarmingActivity.class);
		ShadowToast.reset();
		click(area, R.id.right_layout);
		waitForToast("设置成功！");
		// Saving the area screen unchanged sends its zero and 00:00 values.
		assertTrue(lastRequest(13).endsWith(",13,13800000003@1@0.0!0.0!0@00:00!00:00!0@00:00!00:00!0]"));
		PhraseActivity phrases = openCell(grid, 13, PhraseActivity.class);
		// The phrase list shows 17 rows before any phrase is stored.
		assertEquals(17, ((ListView) phrases.findViewById(R.id.listview)).getCount());
		((ListView) phrases.findViewById(R.id.listview)).performItemClick(null, 1, 0);
		// Result code 2 carries the chosen text and its index, which are saved at once under
		// command 15.
		answer(phrases, 2, new Intent().putExtra("resultText", "我到家了").putExtra("index", 1));
		waitForToast("设置成功！");
		assertTrue(lastRequest(15).endsWith(",15,13800000003@1@我到家了]"));
		KeyNumberActivity keys = openCell(grid, 7, KeyNumberActivity.class);
		// Nothing is stored yet, so name_3 is empty.
		assertEquals("", text(keys, R.id.name_3));
		click(keys, R.id.teacher_layout);
		answer(keys, 3, new Intent().putExtra("name", "老师").putExtra("number", "13700000009"));
		waitForToast("数据更新成功！");
		// Only the teacher's name and number are filled, with five empty fields before them and
		// two after.
		assertTrue(lastRequest(3).endsWith(",3,13800000003@@@@@@老师@13700000009@@]"));
	}

	@Test
	public void draggedAndDeletedCellsStayWhereTheyWereLeft() throws Exception {
		logIn();
		GridView grid = grid(1, 15);
		drag(grid, 0, 2);
		// Function 0 sits third while the finger is still down. The 9 and 10 before 7 and 8 are
		// this card's own order, which the switch test also shows.
		assertEquals("[1, 2, 0, 3, 4, 5, 6, 9, 10, 7, 8, 11, 12, 13, 14]", stored().openMenuList);
		touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(2));
		ShadowLooper.idleMainLooper();
		View delete = grid.getChildAt(2).findViewById(R.id.del_img);
		// After release, the dragged cell shows a delete badge.
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		assertEquals("[0]", stored().closeMenuList);
		// Deleting closes function 0, so the reloaded grid has 14 cells.
		grid = grid(1, 14);
		// Function 1, first once 0 is closed, is GPS定位.
		assertEquals("GPS定位", cell(grid, 0));
	}

	@Test
	public void anEmptyClosedListKeepsTheStoredOrder() throws Exception {
		logIn();
		drag(grid(1, 15), 0, 2);
		UserEntity entry = stored();
		// Only the closed list is emptied, so the dragged order 1, 2, 0 is kept.
		entry.closeMenuList = "[]";
		UserDatabase.update(entry);
		Commands.resetFlags(); // a fresh start compares the stored lists with the card's menu
		// With that order and nothing closed, the 15-cell grid starts with function 1, GPS定位.
		assertEquals("GPS定位", cell(grid(1, 15), 0));
	}

	@Test
	public void menuSettingsSwitchAFunctionOff() throws Exception {
		logIn();
		GridView grid = grid(1, 15);
		View first = firstSwitch(grid);
		assertTrue(first.isEnabled());
		flip(first);
		// Switching off moves 0 from the open list to the closed one and keeps the rest in order.
		assertEquals("[1, 2, 3, 4, 5, 6, 9, 10, 7, 8, 11, 12, 13, 14]", stored().openMenuList);
		assertEquals("[0]", stored().closeMenuList);
		// on again leaves no closed list, so switched off in a later visit it stays closed
		flip(first);
		assertNull(stored().closeMenuList);
		flip(firstSwitch(grid));
		assertEquals("[0]", stored().closeMenuList);
		// The closed function is gone from the grid, which reloads with 14 cells.
		grid(1, 14);
	}

	@Test
	public void demoModeShowsTheCannedAccountWithoutLoggingIn() throws Exception {
		FamilyLoveActivity a = Robolectric.buildActivity(FamilyLoveActivity.class).setup().get();
		// Without a login the card bar shows 请登录, and any cell click shows the login tip dialog.
		assertEquals("请登录", text(a, R.id.id_current_main_card_num));
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		ShadowLooper.idleMainLooper();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals(a.getString(R.string.unlogin_tip),
				text(ShadowDialog.getLatestDialog().findViewById(R.id.message)));
		a.findViewById(R.id.feeling).performClick();
		assertEquals("登录成功！", toast());
		FamilyLoveActivity demo = open(a, FamilyLoveActivity.class);
		assertEquals("体验账号", text(demo, R.id.id_current_main_card_num));
		assertEquals("体验账号(正常)", text(demo, R.id.id_current_child_card_num));
		// No received request contains ",1,", so the demo account is shown without a server login.
		assertFalse(server.received.toString().contains(",1,"));
		demo.findViewById(R.id.right_layout).performClick();
		assertEquals("com.branora.app.LoginActivity", next(demo));
		// right_layout on the demo grid goes to the login screen and clears the isexperience flag
		// and the filter mode.
		assertFalse(prefs().getFlag("isexperience"));
		assertEquals("0", AppState.getInstance().getFilterMode());
	}

	/**
	 * Reads a TextView's text where the view does not come from an activity, as with the dialog's
	 * message.
	 */
	private static String text(View v) {
		return ((android.widget.TextView) v).getText().toString();
	}
}
