/*
 * Fills a footer view with a room's name, its per-game price with a currency unit, and its
 * description. The description row is hidden when its text is empty. The three text views are
 * bound in initView during construction, so setInfo can only be used once the constructor has
 * returned.
 */
package com.gallania.hot.view.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseView;
import com.gallania.hot.bean.RoomInfo;

/**
 * 房间页评论列表下方的房间信息：名称、每局价格、说明
 */
public class BlockGameFooter extends BaseView {
    // 以下字段在构造过程中（initView）赋值，不能有初始值
    private TextView vName;
    private TextView vPrice;
    private TextView vDesc;

    public BlockGameFooter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game_footer;
    }

    @Override
    protected void initView() {
        super.initView();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vName = findViewById(R.id.block_game_footer_name);
        vPrice = findViewById(R.id.block_game_footer_price);
        vDesc = findViewById(R.id.block_game_footer_desc);
    }

    public void setInfo(RoomInfo roomInfo) {
        vName.setText(roomInfo.getName());
        // A non-zero discount replaces the list price: mprice 20 with mdiscount 15 shows 15. A
        // discount of 0 means no discount, so mprice is shown.
        long price = roomInfo.getMdiscount() != 0 ? roomInfo.getMdiscount() : roomInfo.getMprice();
        // Any non-zero vip value prices the room in diamonds; otherwise the unit is gold.
        String unit = mContext.getString(roomInfo.getVip() != 0 ? R.string.views_unit_diamond : R.string.views_unit_gold);
        vPrice.setText(mContext.getString(R.string.a_main_price, price, unit));
        vDesc.setText(roomInfo.getBing_desc());
        vDesc.setVisibility(TextUtils.isEmpty(roomInfo.getBing_desc()) ? View.GONE : View.VISIBLE);
    }
}
