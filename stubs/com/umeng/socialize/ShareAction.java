// Stand-in for the Umeng social sign-in/share SDK (small working replacement): sharing a text to a
// platform. There is no platform app here, so a share succeeds at once.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    /** The last text shared, with its platform (for checking a share). */
    public static String lastSharedText;
    public static SHARE_MEDIA lastSharedPlatform;

    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onStart(mPlatform);
                lastSharedText = mText;
                lastSharedPlatform = mPlatform;
                mListener.onResult(mPlatform);
            }
        });
    }
}
