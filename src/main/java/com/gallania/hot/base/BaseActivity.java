/*
 * Gives every page a typed App reference for the whole activity lifetime, plus a no-op hook that
 * App calls on user changes.
 */
package com.gallania.hot.base;

import android.os.Bundle;

import com.gallania.hot.bean.UserInfo;

import lib.frame.base.BaseFrameActivity;

/**
 * 页面基类：持有 App，接收用户信息变化
 */
public class BaseActivity extends BaseFrameActivity {
    protected App mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so code the base class runs during onCreate can already use
        // mApp.
        mApp = (App) getApplication();
        super.onCreate(savedInstanceState);
    }

    /**
     * 用户信息（登录、金币等）变化时由 App 在主线程调用
     */
    protected void onUserInfoChanged(UserInfo userInfo) {
    }
}
