/*
 * Sets the App reference on each view as its layout is inflated, and turns image paths into
 * thumbnail URLs.
 */
package com.gallania.hot.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import lib.frame.base.BaseFrameView;

/**
 * 视图基类：持有 App
 */
public abstract class BaseView extends BaseFrameView {
    /**
     * 在构造过程中（inflateLayout）赋值，所以不能有初始值
     */
    protected App mApp;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout() {
        // Assigned before the base inflation, so anything that inflation triggers already has
        // mApp.
        mApp = (App) getContext().getApplicationContext();
        super.inflateLayout();
    }

    /**
     * 网络图片加上缩略图尺寸参数；空路径返回 ""，本地路径原样返回
     */
    public static String getCosUrl(String path, int sizePx) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // For an http or https path and sizePx 120, this appends "?imageView2/1/w/120/h/120",
            // the same value for width and height.
            return path + "?imageView2/1/w/" + sizePx + "/h/" + sizePx;
        }
        return path;
    }
}
