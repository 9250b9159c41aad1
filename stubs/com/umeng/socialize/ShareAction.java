// Stand-in for the Umeng social sign-in/share SDK (small working replacement): sharing a text to a
// platform. There is no platform app here, so a share with a platform and text succeeds at once.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    /** The last text shared successfully, with its platform (for checking a share). */
    public static String lastSharedText;
    public static SHARE_MEDIA lastSharedPlatform;

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final String text = mText;
        final UMShareListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(platform);
                }
                if (platform == null || TextUtils.isEmpty(text) || mActivity.isFinishing()) {
                    if (listener != null) {
                        listener.onError(platform, new IllegalStateException("nothing to share"));
                    }
                    return;
                }
                lastSharedText = text;
                lastSharedPlatform = platform;
                if (listener != null) {
                    listener.onResult(platform);
                }
            }
        });
    }
}
