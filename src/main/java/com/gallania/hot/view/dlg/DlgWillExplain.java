/*
 * Simple dialog with a title, a body text and an OK button that closes it. vTitle is protected so
 * subclasses can set their own title, and setWillinfo fills the body text.
 */
package com.gallania.hot.view.dlg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallania.hot.R;

import lib.frame.base.BaseFrameDialog;

/**
 * 倍数玩法说明：标题、正文、确定（关闭）。DlgSuccess、DlgNoGold 用同一个弹窗。
 */
public class DlgWillExplain extends BaseFrameDialog {
    protected TextView vTitle;
    private TextView vText;

    public DlgWillExplain(Context context) {
        super(context);
        setContentView(R.layout.dlg_will_explain);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The views are looked up right after setContentView, so subclass constructors can use
        // them once super returns.
        vTitle = findViewById(R.id.dlg_will_explain_title);
        vText = findViewById(R.id.dlg_will_explain_text);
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
