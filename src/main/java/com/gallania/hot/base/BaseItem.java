/*
 * Fixes the list item type T; it adds only a Context constructor over ItemBase.
 */
package com.gallania.hot.base;

import android.content.Context;

import lib.frame.view.item.ItemBase;

/**
 * 列表项基类
 */
public abstract class BaseItem<T> extends ItemBase<T> {

    public BaseItem(Context context) {
        super(context);
    }
}
