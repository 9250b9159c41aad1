/*
 * Builds one selectable row for each allowed count and reports the user's choice through the
 * callback. updateList rebuilds the rows whenever the list, the maximum or the current choice
 * changes. It skips counts above a positive maximum and marks the row equal to mTurn as selected.
 * Picking a row reports callback(0, count, false) and closes the dialog unless setRun was called.
 * The start button reports the current count with true. dismiss clears run mode, so setRun must be
 * called again before each showing that should stay open.
 */
package com.gallania.hot.view.dlg;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallania.hot.R;

import java.util.ArrayList;
import java.util.List;

import lib.frame.base.BaseFrameDialog;

/**
 * 选择局数（连抓房间）：选一项 -> callback(0, 局数, false)；立即开始 -> callback(0, 局数, true)。
 * 立即开始只在 setRun() 打开时显示，房间忙时不可用。DlgWillBe 用同一个弹窗选倍数。
 */
public class DlgTurn extends BaseFrameDialog {
    private LinearLayout vList;
    private View vStart;
    private List<Integer> mTurnList = new ArrayList<>();
    private int mMaxMultiple;
    /**
     * The current choice, which starts at 1. DlgWillBe also sets it directly.
     */
    protected int mTurn = 1;
    private boolean isRun;

    public DlgTurn(Context context) {
        super(context);
        setContentView(R.layout.dlg_turn);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        vList = findViewById(R.id.dlg_turn_list);
        vStart = findViewById(R.id.dlg_turn_start);
        vStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.callback(0, mTurn, true);
                }
            }
        });
    }

    public void setTurnList(List<Integer> list) {
        mTurnList = list;
        updateList();
    }

    /**
     * 大于最大倍数的局数不显示（0 为不限）
     */
    public void setMaxMultiple(int maxMultiple) {
        mMaxMultiple = maxMultiple;
        updateList();
    }

    public void setEnable(boolean enable) {
        vStart.setEnabled(enable);
    }

    public DlgTurn setRun() {
        isRun = true;
        vStart.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 只有 setFail(false) 的调用，没抓到的提示从不显示
     */
    public DlgTurn setFail(boolean fail) {
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isRun = false;
        // Clearing run mode here means every close, including one caused by a row click or the
        // start button, hides the start button for the next showing.
        vStart.setVisibility(View.GONE);
    }

    protected String getItemText(int turn) {
        return getContext().getString(R.string.dlg_turn_item, turn);
    }

    protected void updateList() {
        vList.removeAllViews();
        for (final Integer turn : mTurnList) {
            // With a maximum of 5, the counts 1, 5 and 10 show only 1 and 5. A maximum of 0 or
            // less shows every count.
            if (mMaxMultiple > 0 && turn > mMaxMultiple) {
                continue;
            }
            TextView item = new TextView(getContext());
            item.setText(getItemText(turn));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 20, 0, 20);
            item.setBackgroundResource(R.drawable.btn_choice);
            // The Integer is unboxed for this comparison because mTurn is an int.
            item.setSelected(turn == mTurn);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 12;
            item.setLayoutParams(params);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTurn = turn;
                    // The selected state is updated on every existing row in place, without
                    // rebuilding the list.
                    for (int i = 0; i < vList.getChildCount(); i++) {
                        vList.getChildAt(i).setSelected(vList.getChildAt(i) == v);
                    }
                    if (mCallback != null) {
                        mCallback.callback(0, turn, false);
                    }
                    if (!isRun) {
                        dismiss();
                    }
                }
            });
            vList.addView(item);
        }
    }
}
