/*
 * Reuses the count dialog for multipliers. Each row shows the multiplier, its price for one game
 * and the currency unit. setDataInfo and setWillNum store their values and rebuild the rows, so
 * the labels follow the latest price and preselected multiplier.
 */
package com.gallania.hot.view.dlg;

import android.content.Context;
import android.widget.TextView;

import com.gallania.hot.R;

import java.util.List;

/**
 * 选择倍数（倍数房间）：选局数的弹窗，每项显示该倍数一局的价格。选一项 -> callback(0, 倍数, false)；
 * 立即开始（setRun() 打开时显示） -> callback(0, 倍数, true)
 */
public class DlgWillBe extends DlgTurn {
    private int mVip;
    private long mPrice;

    public DlgWillBe(Context context) {
        super(context);
        ((TextView) findViewById(R.id.dlg_turn_title)).setText(R.string.dlg_will_be_title);
    }

    /**
     * @param vip    非 0 时价格单位为钻石
     * @param mprice 一倍一局的价格
     */
    public void setDataInfo(int vip, long mprice) {
        mVip = vip;
        mPrice = mprice;
        updateList();
    }

    public void setWillBeList(List<Integer> list) {
        setTurnList(list);
    }

    public void setWillNum(int willNum) {
        mTurn = willNum;
        updateList();
    }

    @Override
    protected String getItemText(int num) {
        String unit = getContext().getString(mVip != 0 ? R.string.views_unit_diamond : R.string.views_unit_gold);
        // The shown price is the one-game base price times the multiplier: a base of 10 at 3x
        // shows 30.
        return getContext().getString(R.string.dlg_will_be_item, num, mPrice * num, unit);
    }
}
