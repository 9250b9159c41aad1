/*
 * Uses the explanation dialog with a not-enough-balance title and a relabeled OK button, which
 * still only closes the dialog.
 */
package com.gallania.hot.view.dlg;

import android.content.Context;
import android.widget.TextView;

import com.gallania.hot.R;

/**
 * 金币（钻石）不足：说明框的样子，只有标题
 */
public class DlgNoGold extends DlgWillExplain {

    public DlgNoGold(Context context) {
        super(context);
        vTitle.setText(R.string.dlg_no_gold_tip);
        ((TextView) findViewById(R.id.dlg_will_explain_ok)).setText(R.string.dlg_no_gold_ok);
    }
}
