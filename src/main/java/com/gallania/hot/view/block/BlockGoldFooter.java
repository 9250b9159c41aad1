/*
 * Footer that shows how many dolls are offered for exchange and the sum of their prices, and
 * exchanges them for gold when its button is pressed. setList stores the list and updates the
 * total. A click disables the button and sends the list through the view's HTTP helper. A success
 * stores the returned gold balance in the app and shows a toast. An error re-enables the button
 * and shows the server message, or a generic failure text.
 */
package com.gallania.hot.view.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseView;
import com.gallania.hot.bean.WawaInfo;
import com.gallania.hot.logic.LogicUser;

import java.util.List;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;

/**
 * 娃娃兑换金币：显示可兑换的金币总数，按钮向服务器兑换，成功后更新用户金币
 */
public class BlockGoldFooter extends BaseView {
    /**
     * Request id that matches the HTTP callbacks to this exchange request. Callbacks carrying
     * other ids are passed to the base class only.
     */
    private static final int ID_TO_GOLD = 1301;
    // 以下字段在构造过程中（initView）赋值，不能有初始值
    private TextView vTotal;
    private TextView vBtn;
    private List<WawaInfo> mList;

    public BlockGoldFooter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_footer;
    }

    @Override
    protected void initView() {
        super.initView();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vTotal = findViewById(R.id.block_footer_total);
        vBtn = findViewById(R.id.block_footer_btn);
        vBtn.setText(R.string.a_change_gold_title);
    }

    public void setList(List<WawaInfo> list) {
        mList = list;
        // The total is a long that adds getPrice of every item. Prices 30 and 50 give 2 items and
        // a total of 80. An empty list gives 0 items and a disabled button.
        long total = 0;
        for (WawaInfo info : list) {
            total += info.getPrice();
        }
        vTotal.setText(mContext.getString(R.string.block_gold_footer_total, list.size(), total));
        vBtn.setEnabled(!list.isEmpty());
    }

    @Override
    @OnClick(R.id.block_footer_btn)
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.block_footer_btn) {
            // Only the error callback re-enables the button, so after a success the same list
            // cannot be sent again from here.
            vBtn.setEnabled(false);
            LogicUser.wawaToGold(ID_TO_GOLD, mList, getHttpHelper());
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        if (reqId == ID_TO_GOLD) {
            Long gold = (Long) HttpResult.getResults(httpResult);
            if (gold != null) {
                mApp.updateGold(gold);
            }
            showToast(R.string.block_gold_footer_ok);
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpErrorCallBack(resultType, reqId, resContent, reqObject, httpResult);
        if (reqId == ID_TO_GOLD) {
            vBtn.setEnabled(true);
            String msg = httpResult != null ? httpResult.getMsg() : null;
            showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.views_http_fail) : msg);
        }
    }
}
