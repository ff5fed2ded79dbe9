package com.branora.app;

import com.branora.app.tools.ResultCallback;

/**
 * 星期开关按钮事件
 */
final class DaySwitchListener implements ResultCallback {
	final PeriodAdapter adapter;
	private final int position;
	/**
	 * DaySwitchListener Class Constructor
	 * @param adapter 星期适配器
	 * @param position 星期位置
	 */
	DaySwitchListener(PeriodAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	/**
	 * 事件监听
	 * @param isOn 是否打开
	 */
	@Override
	public final void onResult(final boolean isOn) {
		// Writes into the shared selectedDays array, which PeriodSaveListener returns on save.
		if(isOn){
			adapter.activity.selectedDays[position]=true;
		}else{
			adapter.activity.selectedDays[position]=false;
		}
	}
}
