/*
 * Keeps the logged-in user in memory, restoring it on start from JSON in SharedPreferences and
 * writing it back on each change. The IM session follows the token: onCreate initialises IM and
 * logs in if a token is stored. setUserInfo logs the old user out before the swap and logs the new
 * one in after it. Every change ends in updateUserInfo, which saves first and then tells each open
 * BaseActivity.
 */
package com.gallania.hot.base;

import android.text.TextUtils;

import com.gallania.hot.bean.BgmInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.http.HttpHelper;
import com.gallania.hot.service.BaseService;
import com.gallania.hot.view.block.BlockTxPlayerView;
import com.google.gson.Gson;

import lib.frame.base.AppBase;
import lib.frame.base.BaseFrameActivity;
import lib.frame.bean.EventBase;

/**
 * 应用：保存登录用户（SharedPreferences 中的 JSON，重启后仍在）、背景音乐配置和上传服务，
 * 启动 IM 并随用户登录/退出 IM（登录后向打开的页面发事件 1003），用户变化时（在主线程）通知打开的页面。
 */
public class App extends AppBase {
    private static final int IM_APP_ID = 1400000001;
    private static final int IM_ACCOUNT_TYPE = 10001;
    private static final String PREFS = "app";
    private static final String KEY_USER = "user";

    private final Gson mGson = new Gson();
    private UserInfo mUserInfo;
    private BgmInfo mBgmInfo = new BgmInfo();
    private BaseService mBaseService;

    @Override
    public void onCreate() {
        super.onCreate();
        String json = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_USER, null);
        // With nothing stored an empty UserInfo is used, so getUserInfo is not null and isLogin is
        // false.
        mUserInfo = json == null ? new UserInfo() : mGson.fromJson(json, UserInfo.class);
        BlockTxPlayerView.initIM(this, IM_APP_ID, IM_ACCOUNT_TYPE);
        if (isLogin()) {
            loginIM();
        }
    }

    public boolean isLogin() {
        // Logged in means only that the stored token is non-empty; uid is not checked.
        return !TextUtils.isEmpty(getUserInfo().getToken());
    }

    /**
     * 未登录时返回一个空用户，不返回 null
     */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Logout has to run while the old user is still set; the argument must be non-null because
        // isLogin reads its token right after the swap.
        if (isLogin()) {
            BlockTxPlayerView.logout(this);
        }
        mUserInfo = userInfo;
        if (isLogin()) {
            loginIM();
        }
        updateUserInfo();
    }

    /**
     * 保存当前用户并通知页面
     */
    public void updateUserInfo() {
        // commit() writes synchronously on the calling thread, before any page is notified.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_USER, mGson.toJson(mUserInfo)).commit();
        // Pages that are not a BaseActivity are skipped here.
        for (BaseFrameActivity activity : getActivities()) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).onUserInfoChanged(mUserInfo);
            }
        }
    }

    /**
     * Changes the current user in place, so the new gold is saved and pushed to pages in one step.
     */
    public void updateGold(long gold) {
        getUserInfo().setGold(gold);
        updateUserInfo();
    }

    public BgmInfo getBgmInfo() {
        return mBgmInfo;
    }

    public void setBgmInfo(BgmInfo bgmInfo) {
        mBgmInfo = bgmInfo;
    }

    /**
     * Created on first use; synchronized so two threads can't each create one.
     */
    public synchronized BaseService getBaseService() {
        if (mBaseService == null) {
            mBaseService = new BaseService(this);
        }
        return mBaseService;
    }

    @Override
    public UserInfo createUserinfo() {
        return new UserInfo();
    }

    @Override
    public HttpHelper createHttpHelper(android.content.Context context) {
        return new HttpHelper(context);
    }

    private void loginIM() {
        // The uid is sent as its decimal string; the last argument is null.
        BlockTxPlayerView.login(this, String.valueOf(getUserInfo().getUid()), getUserInfo().getToken(), null);
        // 1003：用户已登录 IM，打开的房间据此刷新在线人数
        for (BaseFrameActivity activity : getActivities()) {
            activity.onEvent(new EventBase(1003));
        }
    }
}
