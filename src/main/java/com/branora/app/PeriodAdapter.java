package com.branora.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branora.app.tools.MySlipSwitch;

/**
 * 星期数据
 */
final class PeriodAdapter extends BaseAdapter {
	final SetPeriodActivity activity;
	private LayoutInflater inflater;
	/**
	 * PeriodAdapter Class Constructor
	 * @param activity 所属界面
	 * @param context 上下文
	 */
	public PeriodAdapter(SetPeriodActivity activity, Context context) {
		this.activity=activity;
		inflater=LayoutInflater.from(context);
	}
	
	/**
	 * 项个数
	 * @return 个数
	 */
	@Override
	public final int getCount() {
		// Always seven rows, one per weekday. selectedDays and DayOfWeek need at least seven
		// entries.
		return 7;
	}

	@Override
	public final Object getItem(int position) {
		
		// Not used by getView here.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * 项目布局自定义
	 * @param position 项目ID号
	 * @param convertView 转换视图
	 * @param parent 容器
	 * @return 视图
	 */
	@Override
	public final View getView(final int position,View convertView, ViewGroup parent) {
		PeriodViewHolder holder=null;
		
		//初次加载,重建Cell
		if(convertView==null){
			holder=new PeriodViewHolder(this);
			//获得布局视图
			convertView=inflater.inflate(R.layout.item_periodchoise, null);
			//获得布局中的控件
			holder.dayLabel=(TextView)convertView.findViewById(R.id.dayofweek);
			holder.slipSwitch=(MySlipSwitch)convertView.findViewById(R.id.slipBtn);
			// The holder is stored as the tag, so reused rows skip findViewById.
			convertView.setTag(holder);
		}else{
			holder=(PeriodViewHolder)convertView.getTag();
		}
		//设置星期
		holder.dayLabel.setText(activity.getResources().getStringArray(R.array.DayOfWeek)[position]);
		// The day label, switch state and listener are set on every call, both new and reused.
		holder.slipSwitch.setOn(activity.selectedDays[position]);
		holder.slipSwitch.setOnChangeListener(new DaySwitchListener(this, position));
		return convertView;
	}
	
	
}
