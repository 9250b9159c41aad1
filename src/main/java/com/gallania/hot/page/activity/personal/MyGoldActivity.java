/*
 * Shows the user's gold or diamonds in the shared balance layout. The vip value passed in through
 * handleObject decides both the title and which counter is shown. onUserInfoChanged fills the
 * number once from initViews and again whenever user info changes.
 */
package com.gallania.hot.page.activity.personal;

import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.bean.UserInfo;

import lib.frame.module.ui.BindView;

/**
 * 我的金币：传入房间的 vip，非 0 时显示钻石
 */
public class MyGoldActivity extends BaseActivity {
    @BindView(R.id.a_balance_title)
    private TextView vTitle;
    @BindView(R.id.a_balance_num)
    private TextView vNum;
    private int mVip;

    @Override
    protected void initRootLayout() {
        super.initRootLayout();
        rootViewId = R.layout.a_balance;
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        // The first argument is required and must be an Integer. Without it, indexing fails, and a
        // null value fails when unboxed.
        mVip = (Integer) objects[0];
    }

    @Override
    protected void initViews() {
        super.initViews();
        vTitle.setText(mVip != 0 ? R.string.a_my_diamond_title : R.string.a_my_gold_title);
        onUserInfoChanged(mApp.getUserInfo());
    }

    @Override
    protected void onUserInfoChanged(UserInfo userInfo) {
        super.onUserInfoChanged(userInfo);
        // A vip of 0 shows gold; any other value shows diamonds.
        vNum.setText(String.valueOf(mVip != 0 ? userInfo.getDiamonds() : userInfo.getGold()));
    }
}
