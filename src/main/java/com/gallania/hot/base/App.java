package com.gallania.hot.base;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gallania.hot.bean.BgmInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.http.HttpHelper;
import com.gallania.hot.service.BaseService;
import com.gallania.hot.view.block.BlockTxPlayerView;
import com.google.gson.Gson;

import java.util.ArrayList;

import lib.frame.base.AppBase;
import lib.frame.base.BaseFrameActivity;

/**
 * 应用：保存登录用户（SharedPreferences 中的 JSON，重启后仍在）、背景音乐配置和上传服务，
 * 启动 IM 并随用户登录/退出 IM，用户变化时通知打开的页面。
 */
public class App extends AppBase {
    private static final int IM_APP_ID = 1400000001;
    private static final int IM_ACCOUNT_TYPE = 10001;
    private static final String PREFS = "app";
    private static final String KEY_USER = "user";
    private static final String KEY_BGM = "bgm";

    private final Gson mGson = new Gson();
    private UserInfo mUserInfo;
    private BgmInfo mBgmInfo;
    private BaseService mBaseService;

    @Override
    public void onCreate() {
        super.onCreate();
        mUserInfo = read(KEY_USER, UserInfo.class);
        mBgmInfo = read(KEY_BGM, BgmInfo.class);
        BlockTxPlayerView.initIM(this, IM_APP_ID, IM_ACCOUNT_TYPE);
        if (isLogin()) {
            loginIM();
        }
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserInfo().getToken());
    }

    /**
     * 未登录时返回一个空用户，不返回 null
     */
    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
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
        write(KEY_USER, getUserInfo());
        notifyUserInfoChanged();
    }

    public void updateGold(long gold) {
        getUserInfo().setGold(gold);
        updateUserInfo();
    }

    public BgmInfo getBgmInfo() {
        if (mBgmInfo == null) {
            mBgmInfo = new BgmInfo();
        }
        return mBgmInfo;
    }

    public void setBgmInfo(BgmInfo bgmInfo) {
        mBgmInfo = bgmInfo;
        write(KEY_BGM, getBgmInfo());
    }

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
        BlockTxPlayerView.login(this, String.valueOf(getUserInfo().getUid()), getUserInfo().getToken(), null);
    }

    private void notifyUserInfoChanged() {
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                for (BaseFrameActivity activity : new ArrayList<>(getActivities())) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).onUserInfoChanged(getUserInfo());
                    }
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    private <T> T read(String key, Class<T> cls) {
        String json = getSharedPreferences(PREFS, MODE_PRIVATE).getString(key, null);
        return json == null ? null : mGson.fromJson(json, cls);
    }

    private void write(String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
        editor.putString(key, mGson.toJson(value)).commit();
    }
}
