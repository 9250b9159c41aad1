package com.gallania.hot.view.dlg;

import android.content.Context;
import android.view.View;

import com.gallania.hot.R;

import lib.frame.base.BaseFrameDialog;

/**
 * 没抓到：再来一次（房间空闲时可用） -> callback(0)
 */
public class DlgFail extends BaseFrameDialog {
    private View vRetry;

    public DlgFail(Context context) {
        super(context);
        setContentView(R.layout.dlg_fail);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        vRetry = findViewById(R.id.dlg_fail_retry);
        vRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.callback(0);
                }
            }
        });
        findViewById(R.id.dlg_fail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setEnable(boolean enable) {
        vRetry.setEnabled(enable);
    }
}
