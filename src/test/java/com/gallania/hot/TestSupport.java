package com.gallania.hot;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.gallania.hot.base.App;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.logic.LogicUser;

import java.time.Duration;
import java.util.concurrent.Callable;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import org.robolectric.RuntimeEnvironment;
import server.GameServer;

/** Shared test steps: waiting on the main looper, and a signed-in user from the server stand-in. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds, for work that finishes on other threads
     * (HTTP answers, RxJava timers on the computation scheduler).
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Signs a WeChat user with this openid in at the server stand-in and stores it in the App. */
    public static UserInfo signIn(String openid) throws Exception {
        GameServer.start();
        App app = (App) RuntimeEnvironment.getApplication();
        HttpHelper helper = app.createHttpHelper(app);
        final UserInfo[] user = new UserInfo[1];
        helper.setHttpCallBack(new HttpHelper.OnHttpCallBack() {
            @Override
            public <T> void onHttpCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
                user[0] = (UserInfo) HttpResult.getResults(result);
            }

            @Override
            public <T> void onHttpErrorCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
            }

            @Override
            public <T> void onHttpFinishCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
            }
        });
        LogicUser.loginWX(0, "access", openid, "union", helper);
        until(() -> user[0] != null);
        app.setUserInfo(user[0]);
        return user[0];
    }
}
