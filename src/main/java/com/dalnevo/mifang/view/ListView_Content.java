/*
 * Text-only list row. It inflates item_lv into itself and shows the title of the ContentEntity
 * that is set, keeping that entity for getContentEntity.
 */
package com.dalnevo.mifang.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.R;

/**
 * 纯文字的显示ITEM
 */
public class ListView_Content extends LinearLayout{

    private TextView title;
    private ContentEntity contentEntity;

    public ListView_Content(Context context) {
        super(context);

        // Inflating into this makes item_lv_tv reachable through findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.item_lv,this);

        title = (TextView) findViewById(R.id.item_lv_tv);
    }

    public ContentEntity getContentEntity() {
        return contentEntity;
    }

    /**
     * The entity must be non-null.
     */
    public void setContentEntity(ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
        // Concatenating with an empty string turns the title into text, so a null title appears as
        // the word null.
        title.setText(""+contentEntity.getTitle());

    }
}
