// Stand-in for the Umeng social sign-in/share SDK (small working replacement): platform sign-in. Each
// platform gets an openid (and unionid) made once per install and kept in SharedPreferences "umeng_stub";
// every authorization hands out a new access_token. Callbacks run on the main thread.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final String PREFS = "umeng_stub";
    private static final int ACTION_AUTH = 0;
    private static final int ACTION_DELETE = 1;

    /** Test hook: the next doOauthVerify is cancelled by the "user" (onStart, then onCancel). */
    public static boolean cancelNext;

    private static UMShareAPI sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isAuthorize(Context context, SHARE_MEDIA platform) {
        return prefs(context).getBoolean("auth_" + platform.name(), false);
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (cancelNext) {
            cancelNext = false;
            post(platform, listener, new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(platform, ACTION_AUTH);
                }
            });
            return;
        }
        SharedPreferences prefs = prefs(context);
        prefs.edit().putBoolean("auth_" + platform.name(), true).apply();
        final Map<String, String> data = new HashMap<String, String>();
        data.put("access_token", newId());
        data.put("openid", savedId(prefs, "openid_" + platform.name()));
        data.put("unionid", savedId(prefs, "unionid_" + platform.name()));
        post(platform, listener, new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_AUTH, data);
            }
        });
    }

    public void deleteOauth(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        prefs(context).edit().putBoolean("auth_" + platform.name(), false).apply();
        post(platform, listener, new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /**
     * Empty in this stub. The real SDK needs this call to pass the platform app's result to the
     * listener, but here doOauthVerify posts the callbacks itself.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Does nothing here; the real SDK frees its platform handlers.
     */
    public void release() {
    }

    private void post(final SHARE_MEDIA platform, final UMAuthListener listener, final Runnable result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                result.run();
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The id kept under key, made on first use. */
    private static String savedId(SharedPreferences prefs, String key) {
        String id = prefs.getString(key, null);
        if (id == null) {
            id = newId();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    private static String newId() {
        return UUID.randomUUID().toString();
    }
}
