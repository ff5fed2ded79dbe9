package com.branora.app;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a row's text and delete views for reuse by SilentTimesAdapter.
 */
public final class SilentTimesViewHolder {
	
	final SilentActivity activity;
	public SilentTimesViewHolder(SilentActivity activity) {
		this.activity = activity;
	}
	
	public TextView timesText;
	public RelativeLayout cancelView;	    	
}
