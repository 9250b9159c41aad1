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
 * 选择倍数（倍数房间），每项显示该倍数一局的价格：选一项 -> callback(0, 倍数, false)；
 * 立即开始（setRun() 打开时显示） -> callback(0, 倍数, true)
 */
public class DlgWillBe extends BaseFrameDialog {
    private LinearLayout vList;
    private View vStart;
    private List<Integer> mWillList = new ArrayList<>();
    private int mVip;
    private long mPrice;
    private int mWillNum = 1;
    private boolean isRun;

    public DlgWillBe(Context context) {
        super(context);
        setContentView(R.layout.dlg_will_be);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        vList = (LinearLayout) findViewById(R.id.dlg_will_be_list);
        vStart = findViewById(R.id.dlg_will_be_start);
        vStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.callback(0, mWillNum, true);
                }
            }
        });
        mWillList.add(1);
        updateList();
    }

    /**
     * @param vip    非 0 时价格单位为钻石
     * @param mprice 一倍一局的价格
     */
    public void setDateInfo(int vip, long mprice) {
        mVip = vip;
        mPrice = mprice;
        updateList();
    }

    public void setWillBeList(List<Integer> list) {
        mWillList = list != null && !list.isEmpty() ? list : mWillList;
        updateList();
    }

    public DlgWillBe setRun() {
        isRun = true;
        vStart.setVisibility(View.VISIBLE);
        return this;
    }

    public void setWillNum(int willNum) {
        mWillNum = willNum;
        updateList();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isRun = false;
        vStart.setVisibility(View.GONE);
    }

    private void updateList() {
        vList.removeAllViews();
        String unit = getContext().getString(mVip != 0 ? R.string.views_unit_diamond : R.string.views_unit_gold);
        for (final Integer num : mWillList) {
            TextView item = new TextView(getContext());
            item.setText(getContext().getString(R.string.dlg_will_be_item, num, mPrice * num, unit));
            item.setTag(num);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 20, 0, 20);
            item.setBackgroundResource(R.drawable.btn_choice);
            item.setSelected(num == mWillNum);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 12;
            item.setLayoutParams(params);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWillNum = num;
                    for (int i = 0; i < vList.getChildCount(); i++) {
                        vList.getChildAt(i).setSelected(vList.getChildAt(i) == v);
                    }
                    if (mCallback != null) {
                        mCallback.callback(0, num, false);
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
