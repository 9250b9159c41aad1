/*
 * Share sheet that sends the room name as text to WeChat, WeChat Moments or QQ through the UMeng
 * ShareAction, and acts as its own share listener. A successful share reports callback(0) and
 * closes the sheet. An error shows a toast and leaves the sheet open. Start and cancel events are
 * ignored. setRoominfo must be called before any share button is pressed, because the share text
 * is built from the room name.
 */
package com.gallania.hot.view.dlg;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.gallania.hot.R;
import com.gallania.hot.bean.RoomInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import lib.frame.base.BaseFrameDialog;

/**
 * 分享房间到微信、朋友圈、QQ；分享成功 -> callback(0) 并关闭
 */
public class DlgShare extends BaseFrameDialog implements UMShareListener {
    private RoomInfo mRoomInfo;

    public DlgShare(Context context) {
        super(context);
        setContentView(R.layout.dlg_share);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all four buttons. Any id other than the three platforms,
                // which here means the cancel button, closes the dialog.
                switch (v.getId()) {
                    case R.id.dlg_share_wechat:
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.dlg_share_moments:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.dlg_share_qq:
                        share(SHARE_MEDIA.QQ);
                        break;
                    default:
                        dismiss();
                        break;
                }
            }
        };
        findViewById(R.id.dlg_share_wechat).setOnClickListener(listener);
        findViewById(R.id.dlg_share_moments).setOnClickListener(listener);
        findViewById(R.id.dlg_share_qq).setOnClickListener(listener);
        findViewById(R.id.dlg_share_cancel).setOnClickListener(listener);
    }

    public DlgShare setRoominfo(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
        return this;
    }

    private void share(SHARE_MEDIA platform) {
        // The context is cast to Activity, so the dialog must be built with an activity context.
        new ShareAction((Activity) mContext).setPlatform(platform)
                .withText(mContext.getString(R.string.dlg_share_text, mRoomInfo.getName()))
                .setCallback(this)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        if (mCallback != null) {
            mCallback.callback(0);
        }
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        // The sheet is not dismissed here, so another platform can still be chosen after an error.
        Toast.makeText(mContext, R.string.dlg_share_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
