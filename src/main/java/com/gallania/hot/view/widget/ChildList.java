/*
 * A RecyclerView with only the attribute-set constructor, so it is meant to be inflated from
 * layout XML.
 */
package com.gallania.hot.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在可滚动父视图里的列表（房间聊天列表）
 */
public class ChildList extends RecyclerView {

    public ChildList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
