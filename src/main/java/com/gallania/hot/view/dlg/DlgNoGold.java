package com.gallania.hot.view.dlg;

import android.content.Context;
import android.view.View;

import com.gallania.hot.R;

import lib.frame.base.BaseFrameDialog;

/**
 * 金币（钻石）不足
 */
public class DlgNoGold extends BaseFrameDialog {

    public DlgNoGold(Context context) {
        super(context);
        setContentView(R.layout.dlg_no_gold);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.dlg_no_gold_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
