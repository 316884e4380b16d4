/*
 * Row view for the popular-content list. It inflates item_hot into itself, and setContentEntity
 * then shows the entity's title and its view count.
 */
package com.dalnevo.mifang.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.R;

/**
 * 热门内容item
 */
public class HotItem extends LinearLayout {

    private TextView title;
    TextView count;
    private ContentEntity contentEntity;

    public HotItem(Context context) {
        super(context);

        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_hot,this);

        title = (TextView) findViewById(R.id.item_lv_tv);
        count = (TextView) findViewById(R.id.count);
    }

    public ContentEntity getContentEntity() {
        return contentEntity;
    }

    /**
     * The entity must be non-null, because its getters are called directly.
     */
    public void setContentEntity(ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
        title.setText(""+contentEntity.getTitle());
        // A missing view count is shown as 0: null views show "0", and 42 views show "42".
        int count_= 0;
        if(contentEntity.getViews()!=null){
            count_ = contentEntity.getViews();
        }

        count.setText(""+count_);
    }
}
