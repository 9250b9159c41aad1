/*
 * Selectable row for a doll offered for exchange, showing its thumbnail, name and discounted price
 * next to a check box. The check box writes its state back into the bound WawaInfo. A tap anywhere
 * on the row is forwarded to the check box, so both paths toggle the same flag.
 */
package com.gallania.hot.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseItem;
import com.gallania.hot.base.mvvm.MvvmUtil;
import com.gallania.hot.bean.WawaInfo;

/**
 * 可兑换商品行：勾选框切换 check
 */
public class ItemRecovery extends BaseItem<WawaInfo> {
    // 以下字段在构造过程中（initView）赋值，不能有初始值
    private CheckBox vCheck;
    private ImageView vThumb;
    private TextView vName;
    private TextView vPrice;
    /**
     * Set by setInfo. The check box listener writes into this object, so a recycled row updates
     * the item it currently shows.
     */
    private WawaInfo mInfo;

    public ItemRecovery(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_recovery;
    }

    @Override
    protected void initView() {
        super.initView();
        vCheck = findViewById(R.id.item_recovery_check);
        vThumb = findViewById(R.id.item_recovery_thumb);
        vName = findViewById(R.id.item_recovery_name);
        vPrice = findViewById(R.id.item_recovery_price);
        vCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInfo.setCheck(vCheck.isChecked());
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box and runs its listener, so a tap on the row acts
                // exactly like a tap on the box.
                vCheck.performClick();
            }
        });
    }

    @Override
    public void setInfo(@NonNull WawaInfo info) {
        mInfo = info;
        vCheck.setChecked(info.isCheck());
        MvvmUtil.imageLoader(vThumb, info.getThumb());
        vName.setText(info.getName());
        // Shows getDiscount_price, not the getPrice value that ItemOrder displays.
        vPrice.setText(mContext.getString(R.string.item_price, info.getDiscount_price()));
    }
}
