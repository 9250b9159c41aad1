/*
 * Footer that shows how many dolls will be shipped and submits a shipping request using the
 * address held by a BlockSendHeader. setHeader and setList must both be called before the button
 * is used, because onClick reads the header and the stored list. A success shows a toast and
 * finishes the hosting activity. A failure re-enables the button and shows an error toast.
 */
package com.gallania.hot.view.block;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseView;
import com.gallania.hot.bean.AddressInfo;
import com.gallania.hot.bean.WawaInfo;
import com.gallania.hot.logic.LogicUser;

import java.util.List;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;

/**
 * 发货：显示件数，提交时把头部的收货地址和所选娃娃（未选则全部）发给服务器，成功后关闭页面
 */
public class BlockSendFooter extends BaseView {
    /**
     * Request id that matches this footer's HTTP callbacks to its send request.
     */
    private static final int ID_SEND = 1302;
    // 以下字段在构造过程中（initView）赋值，不能有初始值
    private TextView vTotal;
    private TextView vBtn;
    private List<WawaInfo> mList;
    /**
     * Must be set through setHeader before any click, because onClick calls it without a null
     * check.
     */
    private BlockSendHeader mHeader;

    public BlockSendFooter(Context context) {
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
        vBtn.setText(R.string.block_send_footer_btn);
    }

    public void setHeader(BlockSendHeader header) {
        mHeader = header;
    }

    /**
     * @param all      全部娃娃
     * @param selected 选中的娃娃，为 null 时发全部
     */
    public void setList(List<WawaInfo> all, List<WawaInfo> selected) {
        // A selected list wins over the full list even when it is empty; only null falls back to
        // all. With 5 dolls and 2 selected, the footer shows 2.
        mList = selected != null ? selected : all;
        vTotal.setText(mContext.getString(R.string.block_send_footer_total, mList.size()));
    }

    @Override
    @OnClick(R.id.block_footer_btn)
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.block_footer_btn) {
            AddressInfo address = mHeader.getAddressInfo();
            // An aid of 0 counts as no address chosen, so only the address tip is shown and
            // nothing is sent.
            if (address == null || address.getAid() == 0) {
                showToast(R.string.a_wawa_address_tip);
                return;
            }
            vBtn.setEnabled(false);
            LogicUser.sendWawa(ID_SEND, address, mList, getHttpHelper());
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        if (reqId == ID_SEND) {
            // The context must be an Activity, because it is cast to one and finished after the
            // toast.
            showToast(R.string.block_send_footer_ok);
            ((Activity) mContext).finish();
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpErrorCallBack(resultType, reqId, resContent, reqObject, httpResult);
        if (reqId == ID_SEND) {
            // Re-enabling the button after a failure lets the user submit again.
            vBtn.setEnabled(true);
            String msg = httpResult != null ? httpResult.getMsg() : null;
            showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.views_http_fail) : msg);
        }
    }
}
