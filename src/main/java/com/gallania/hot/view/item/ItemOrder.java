/*
 * List row for a doll that shows its thumbnail, name and price. setSend hides the price for the
 * shipping list. The views are bound in initView during construction, so setSend and setInfo only
 * work after the constructor returns.
 */
package com.gallania.hot.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseItem;
import com.gallania.hot.base.mvvm.MvvmUtil;
import com.gallania.hot.bean.WawaInfo;

/**
 * 娃娃订单行：图片、名称、价值；发货模式不显示价值
 */
public class ItemOrder extends BaseItem<WawaInfo> {
    // 以下字段在构造过程中（initView）赋值，不能有初始值
    private ImageView vThumb;
    private TextView vName;
    private TextView vPrice;

    public ItemOrder(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_order;
    }

    @Override
    protected void initView() {
        super.initView();
        vThumb = findViewById(R.id.item_order_thumb);
        vName = findViewById(R.id.item_order_name);
        vPrice = findViewById(R.id.item_order_price);
    }

    public ItemOrder setSend(boolean send) {
        // Only the visibility changes; setInfo still writes the price text. The order in which
        // setSend and setInfo are called therefore does not matter.
        vPrice.setVisibility(send ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void setInfo(@NonNull WawaInfo info) {
        MvvmUtil.imageLoader(vThumb, info.getThumb());
        vName.setText(info.getName());
        vPrice.setText(mContext.getString(R.string.item_price, info.getPrice()));
    }
}
