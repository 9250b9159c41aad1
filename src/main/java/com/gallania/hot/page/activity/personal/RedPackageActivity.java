/*
 * Shows the wallet balance in the shared balance layout. The number is filled once from initViews
 * with the app's current user and again on each user-info change.
 */
package com.gallania.hot.page.activity.personal;

import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.bean.UserInfo;

import lib.frame.module.ui.BindView;

/**
 * 我的钱包：显示用户余额
 */
public class RedPackageActivity extends BaseActivity {
    @BindView(R.id.a_balance_title)
    private TextView vTitle;
    @BindView(R.id.a_balance_num)
    private TextView vBalance;

    @Override
    protected void initRootLayout() {
        super.initRootLayout();
        rootViewId = R.layout.a_balance;
    }

    @Override
    protected void initViews() {
        super.initViews();
        vTitle.setText(R.string.a_red_package_title);
        onUserInfoChanged(mApp.getUserInfo());
    }

    @Override
    protected void onUserInfoChanged(UserInfo userInfo) {
        super.onUserInfoChanged(userInfo);
        // The balance is inserted into a formatted string resource rather than set as bare text.
        vBalance.setText(getString(R.string.a_red_package_balance, userInfo.getBalance()));
    }
}
