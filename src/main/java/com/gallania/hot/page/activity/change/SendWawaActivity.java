/*
 * Confirms sending items to the user's delivery address. The list shows the checked sublist if one
 * was passed, otherwise the full list. The header shows the address, and the footer gets both
 * lists and a reference to the header. When the stored address has aid 0, the screen opens
 * AddressActivity for a result. The result handler saves the chosen address to user info if none
 * was stored, shows it, and closes the screen if no valid address came back.
 */
package com.gallania.hot.page.activity.change;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseListActivity;
import com.gallania.hot.bean.AddressInfo;
import com.gallania.hot.bean.WawaInfo;
import com.gallania.hot.page.activity.personal.AddressActivity;
import com.gallania.hot.view.block.BlockSendFooter;
import com.gallania.hot.view.block.BlockSendHeader;
import com.gallania.hot.view.item.ItemOrder;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class SendWawaActivity extends BaseListActivity<WawaInfo> {
    /**
     * Request code that onActivityResult matches to the address-picker result.
     */
    public static final int REQUEST_GET_ADDRESS = 123;
    /**
     * mList is the full passed list. mSubList is the optional checked subset.
     */
    private List<WawaInfo> mList, mSubList;
    private BlockSendHeader vSendHeader;
    private BlockSendFooter vSendFooter;
    private AddressInfo mAddressInfo;

    @Override
    protected AdapterBaseList<WawaInfo> createAdapter() {
        return new WgAdapter<WawaInfo>(mContext) {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context) {
                return new ItemOrder(context).setSend(true);
            }

            @Override
            protected void setData(View view, int position) {
                super.setData(view, position);
                if (position == 0) {
                    // Corners depend on mList's size. With one item, row 0 is rounded all round.
                    // With three, row 0 gets top corners, row 1 is white, and row 2 gets bottom
                    // corners plus new_22px bottom padding.
                    view.setBackgroundResource(mList.size() == 1 ? R.drawable.white_bg_round_big_corner : R.drawable.white_bg_round_top_big_corner);
                    view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_22px), 0, position == (mList.size() - 1) ? getResources().getDimensionPixelOffset(R.dimen.new_22px) : 0);
                } else {
                    view.setBackgroundResource(position == (mList.size() - 1) ? R.drawable.white_bg_round_bottom_big_corner : R.color.white);
                    view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_13px), 0, position == (mList.size() - 1) ? getResources().getDimensionPixelOffset(R.dimen.new_22px) : 0);
                }
            }
        };
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.a_send_wawa_title);
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        // The first argument is the full list and the second the optional sublist, both cast
        // without type checks.
        if (objects.length > 0)
            mList = (List<WawaInfo>) objects[0];
        if (objects.length > 1)
            mSubList = (List<WawaInfo>) objects[1];
    }

    @Override
    protected void setupList(WgList<WawaInfo> list) {
        super.setupList(list);
        vSendFooter = new BlockSendFooter(mContext);
        vSendHeader = new BlockSendHeader(mContext);
        list.setRefreshEnable(false);
        list.addHeader(vSendHeader);
        list.addFooter(vSendFooter);
        list.getListView().setPadding(getResources().getDimensionPixelSize(R.dimen.new_15px),
                getResources().getDimensionPixelOffset(R.dimen.new_13px), getResources().getDimensionPixelSize(R.dimen.new_15px),
                0);
        list.getListView().setClipToPadding(false);
        Log.i(TAG, UIHelper.scrH + " " + UIHelper.scrW);
        // Called after both blocks are created so the footer holds the header instance that was
        // added to the list.
        vSendFooter.setHeader(vSendHeader);
    }

    @Override
    protected void loadInitialData() {
        // The sublist takes precedence when one was passed.
        vWgList.handleData(mSubList == null ? mList : mSubList);
        vSendFooter.setList(mList, mSubList);

        // The progress bar is closed through loadingDialog, either below when an address exists or
        // in onActivityResult after the picker returns.
        showProcessBar();
        mAddressInfo = mApp.getUserInfo().getAddressInfo();
        // An aid of 0 counts as no saved address.
        if (mAddressInfo.getAid() == 0) {
            DisplayToast(R.string.a_wawa_address_tip);
            // Passes the current address, wrapped in an array, so the picker can return a result
            // to REQUEST_GET_ADDRESS.
            goToActivity(AddressActivity.class, "INTENT_TAG", new AddressInfo[]{mAddressInfo}, REQUEST_GET_ADDRESS);
        } else {
            vSendHeader.setAddressInfo(mApp.getUserInfo().getAddressInfo());
            loadingDialog.doDismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closed for any result, before the result code is checked.
        loadingDialog.doDismiss();
        // On a result other than RESULT_OK, the screen closes only if there is still no address
        // with a non-zero aid.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case REQUEST_GET_ADDRESS:
                    if (data != null) {
                        // The picker returns an Object array under "values", whose first element
                        // is the chosen address.
                        Object[] objects = (Object[]) data.getSerializableExtra("values");
                        if (objects.length > 0) {
                            mAddressInfo = (AddressInfo) objects[0];
                            // A null address or one with aid 0 closes the screen.
                            if (mAddressInfo != null && mAddressInfo.getAid() != 0) {
                                // The stored address is replaced only when none was saved, but the
                                // header always shows the picked one.
                                if (mApp.getUserInfo().getAddressInfo().getAid() == 0) {
                                    mApp.getUserInfo().setAddressInfo(mAddressInfo);
                                    mApp.updateUserInfo();
                                }

                                vSendHeader.setAddressInfo(mAddressInfo);
                            } else
                                finish();
                        }
                    }
                    break;
            }
        else if (mAddressInfo.getAid() == 0)
            finish();
    }

}
