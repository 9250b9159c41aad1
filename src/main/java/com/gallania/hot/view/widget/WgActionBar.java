/*
 * A title bar built on WgActionBarBase that only adds setTitle, which writes the text into the
 * inherited vTitle view.
 */
package com.gallania.hot.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import lib.frame.view.widget.WgActionBarBase;

/**
 * 应用的标题栏
 */
public class WgActionBar extends WgActionBarBase {

    public WgActionBar(Context context) {
        super(context);
    }

    public WgActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        vTitle.setText(title);
    }
}
