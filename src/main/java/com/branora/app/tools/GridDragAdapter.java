/*
 * Adapter for a DragGrid whose cells are String entries holding indices into imageIds and textIds.
 * moveItem and DeleteClickListener rewrite the shared items list, and both then persist it through
 * reportOrder. reportOrder writes to UserDatabase under the session id and the user id of the
 * selected child in AppState. getView draws the delete icon only on the selectedPosition cell, and
 * only while edit mode is on. Edit mode is switched by startEdit, setSelectedPosition, hideDelete
 * and resetFirstLayout before the grid redraws.
 */
package com.branora.app.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;

import java.util.List;

public final class GridDragAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Each entry is a String of a decimal index; getView and moveItem cast entries to String.
	 */
	List items;
	/**
	 * editMode, firstLayout and deleteHidden are set by startEdit, resetFirstLayout and
	 * hideDelete. The next getView call that draws selectedPosition consumes them.
	 */
	private boolean editMode = false;
	private boolean firstLayout = true;
	UserDatabase cache;
	/**
	 * One entry is reused for every save: reportOrder fills in its keys again before each query
	 * and update.
	 */
	private UserEntity logEntry = new UserEntity();
	public int[] imageIds;
	public int[] textIds;
	private int selectedPosition;
	private boolean deleteHidden;
	DragGrid gridView;
	AppState dataManager = AppState.getInstance();

	public GridDragAdapter(Context context,List items, int[] imageIds,int[] textIds,DragGrid gridView) {
		this.imageIds = imageIds;
		this.textIds = textIds;
		this.context = context;
		this.items = items;
		this.gridView = gridView;
		cache =  UserDatabase.getInstance(context);
	}
	//将排序信息保存到数据库
	void reportOrder(List orderList)
	{
		// Saves the new order only when there are child results; the row is keyed by sessionId
		// and the user id of the entry at selectedIndex.
		if(dataManager.results != null && dataManager.results.size() != 0)
		{
			this.logEntry.mainCardNum = dataManager.sessionId;
			this.logEntry.childCardNum = ((UserProfile) dataManager.results.get(dataManager.selectedIndex)).getUserId();
			// What the stored lists held that the new order lacks (a deleted cell) is kept as
			// closed, so it stays hidden on the next load; an empty closed list is stored as null.
			UserDatabase.query(this.logEntry);
			List closeList = PublicMethod.parseCommaList(this.logEntry.openMenuList);
			closeList.addAll(PublicMethod.parseCommaList(this.logEntry.closeMenuList));
			closeList.removeAll(orderList);
			this.logEntry.openMenuList = orderList.toString();
			this.logEntry.closeMenuList = closeList.isEmpty() ? null : closeList.toString();
			UserDatabase.update(this.logEntry);
		}
	}
	public final void startEdit() {
		this.editMode = true;
	}
	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * A copy is inserted before the original is removed, so the index to remove depends on
	 * direction. Moving 1 to 3 in [a,b,c,d]: add at 4 gives [a,b,c,d,b], remove 1 gives [a,c,d,b].
	 * Moving 3 to 1: add at 1 gives [a,d,b,c,d], remove 4 gives [a,d,b,c]. Equal positions leave
	 * the list unchanged.
	 */
	public final void moveItem(int oldPosition, int newPosition) {
		Object text = getItem(oldPosition);
		if (oldPosition < newPosition) {
			this.items.add(newPosition + 1, (String) text);
			this.items.remove(oldPosition);
		}else {
			this.items.add(newPosition, (String) text);
			this.items.remove(oldPosition + 1);
		}
		notifyDataSetChanged();
		reportOrder(this.items);
	}

	public final void hideDelete() {
		deleteHidden = true;
	}

	public final void resetFirstLayout() {
		firstLayout = true;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,ViewGroup parent) {
		// A fresh cell is inflated on each call; convertView is not used.
		View v =LayoutInflater.from(context).inflate(R.layout.grid_item, null);
		ImageView iv = (ImageView) v.findViewById(R.id.ItemImage);
		TextView tv = (TextView) v.findViewById(R.id.ItemText);
		// The entry is parsed as an index: entry "3" shows imageIds[3] and textIds[3]. Any
		// non-numeric or out-of-range entry throws here.
		iv.setImageResource(imageIds[Integer.valueOf((String) items.get(position))]);
		tv.setText(textIds[Integer.valueOf((String) items.get(position))]);
		ImageView delImg = (ImageView) v.findViewById(R.id.del_img);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// With narrowItemSize 160 and wideItemSize 200 the icon margins are left 106, top 26 and
		// right 17 (integer division).
		layoutParams.setMargins((int) WatchConfig.narrowItemSize * 5 / 8 + 6, (int) WatchConfig.wideItemSize / 10 + 6, (int) WatchConfig.narrowItemSize / 9, 0);
		delImg.setLayoutParams(layoutParams);

		// Each cell is wideItemSize tall, the same row height DeleteClickListener uses when it
		// resizes the grid.
		v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) WatchConfig.wideItemSize));
		gridView.requestFocusFromTouch();
		// The last cell, every cell other than selectedPosition, and all cells outside edit mode
		// return here. Their delete icon keeps the visibility set in the layout.
		if ((position == getCount() - 1) || (!editMode) || (position != selectedPosition))
		{
			return v;
		}
		if (deleteHidden) {
			delImg.setVisibility(View.INVISIBLE);
		}else {
			delImg.setOnClickListener(new DeleteClickListener(this,position));
			delImg.setVisibility(View.VISIBLE);
		}
		// Edit mode stays on only when the drawn cell is position 0 on the first layout since
		// resetFirstLayout; otherwise startEdit is needed again. deleteHidden is cleared, so
		// hideDelete affects a single draw.
		this.editMode = ((position == 0) && (firstLayout));
		firstLayout = false;
		this.deleteHidden = false;
		return v;
	}
}
