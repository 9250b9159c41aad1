package com.gallania.hot.view.dlg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallania.hot.R;

import lib.frame.base.BaseFrameDialog;

/**
 * 倍数玩法说明
 */
public class DlgWillExplain extends BaseFrameDialog {
    private TextView vText;

    public DlgWillExplain(Context context) {
        super(context);
        setContentView(R.layout.dlg_will_explain);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        vText = (TextView) findViewById(R.id.dlg_will_explain_text);
        findViewById(R.id.dlg_will_explain_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setWillinfo(String info) {
        vText.setText(info);
    }
}
