package com.branora.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lists activity.timeItems, one row each, with a delete control per row.
 */
public final class SilentTimesAdapter extends BaseAdapter {

	final SilentActivity activity;
	/**
	 * context is used only to obtain the inflater; row data always comes from activity.
	 */
	public SilentTimesAdapter(SilentActivity activity, Context context) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		this.activity = activity;
		mInflater = LayoutInflater.from(context);
	}
	private LayoutInflater mInflater;

    public int getCount() {
        return activity.timeItems.size();
    }

    /**
     * Rows are addressed by position only, so getItem and getItemId carry no data.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        SilentTimesViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
        	holder = new SilentTimesViewHolder(activity);
           // Creates a ViewHolder and store references to the two children views
            // we want to bind data to.

            convertView = mInflater.inflate(R.layout.silent_times_item, null);
            holder.timesText = (TextView)convertView.findViewById(R.id.silentTimes);
            holder.cancelView = (RelativeLayout)convertView.findViewById(R.id.silentTimeCancel);
            // Bind the data efficiently with the holder.
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the cancel view.
            holder = (SilentTimesViewHolder) convertView.getTag();
        }

        // The delete listener is replaced on every bind, since a recycled row may now show another
        // position.
        holder.cancelView.setOnClickListener(new SilentTimeDeleteListener(this, position));
        
        // Guards against a position beyond the current list size.
        if (activity.timeItems.size() > position) {
            holder.timesText.setText(activity.timeItems.get(position).toString());
        }
        return convertView;
    }

}
