/*
 * Draws each row of the relationship list as a name and a selection icon. It inflates
 * item4vnet_relationship only when no recycled row is given, and caches the row's views in a
 * RelationShipViewHolder through setTag. The icon comes from activity.selected at the row's
 * position. The name comes from relationList rather than the data given to the superclass.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.branora.app.R;

import java.util.List;
import java.util.Map;

final class RelationShipAdapter extends SimpleAdapter {

    final VnetRelationShipActivity activity;
    
    private final List relationList;
    
    RelationShipAdapter(final VnetRelationShipActivity activity, Context context,
        final List data, final String[] from, int[] to, final List relationList) {
        super(context, data, R.layout.item4vnet_relationship, from, to);
        this.activity = activity;
        this.relationList = relationList;
    }
    
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view;
        RelationShipViewHolder holder;
        // A recycled row already carries its holder in its tag, so only new rows are inflated and
        // looked up.
        if (convertView == null) {
            view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item4vnet_relationship, null);
            holder = new RelationShipViewHolder(activity);
            holder.nameText = (TextView) view.findViewById(R.id.relation_name);
            holder.selectImage = (ImageView) view.findViewById(R.id.select_img);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RelationShipViewHolder) view.getTag();
        }
        
        // activity.selected must have an entry for every row position, or this read goes out of
        // bounds.
        if (activity.selected[position]) {
            holder.selectImage.setImageResource(R.drawable.icon_selected_1);
        }
        else {
            holder.selectImage.setImageResource(R.drawable.icon_selected2);
        }
        
        // The row count comes from the data passed to super, so relationList must line up with it
        // position by position.
        final Map datahashMap = (Map) relationList.get(position);
        
        // Each relationList entry is a map whose relationName value is shown as text.
        holder.nameText.setText((CharSequence) datahashMap.get("relationName"));
        return view;
    }

}
