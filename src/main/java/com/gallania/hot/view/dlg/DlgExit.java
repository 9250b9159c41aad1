/*
 * Confirmation dialog with two buttons. Cancel only closes it. OK closes it and then reports
 * callback(0) to the registered callback, if there is one.
 */
package com.gallania.hot.view.dlg;

import android.content.Context;
import android.view.View;

import com.gallania.hot.R;

import lib.frame.base.BaseFrameDialog;

/**
 * 游戏进行中退出房间的确认框：确定 -> callback(0)
 */
public class DlgExit extends BaseFrameDialog {

    public DlgExit(Context context) {
        super(context);
        setContentView(R.layout.dlg_exit);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.dlg_exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dlg_exit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback runs after dismiss, so it finds the dialog already closed. With no
                // callback set, OK only closes the dialog.
                if (mCallback != null) {
                    mCallback.callback(0);
                }
            }
        });
    }
}
