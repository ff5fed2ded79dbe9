/*
 * Holds one relationship row's name text and selection icon, so RelationShipAdapter can reuse a
 * recycled row without looking its views up again.
 */
package com.branora.qgjzqqt.vnet;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * 成员关系列表item视图控件承载类
 * 
 */
final class RelationShipViewHolder {

    final VnetRelationShipActivity activity;
    
    RelationShipViewHolder(VnetRelationShipActivity activity) {
        this.activity = activity;
    }
    
    /** 用户关系 */
    public TextView nameText;
    
    /** 是否选择 */
    public ImageView selectImage;
    
}
