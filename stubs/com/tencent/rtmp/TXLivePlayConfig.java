// Stand-in for the Tencent live player SDK (small working replacement): player cache settings.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    boolean mAutoAdjustCacheTime;
    float mMinAutoAdjustCacheTime;
    float mMaxAutoAdjustCacheTime;

    public void setAutoAdjustCacheTime(boolean auto) {
        mAutoAdjustCacheTime = auto;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        mMinAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        mMaxAutoAdjustCacheTime = seconds;
    }
}
