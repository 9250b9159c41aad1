/*
 * Lists the WawaInfo items handed over by the launching screen, with a footer block that gets the
 * same list. Refresh is disabled and nothing is fetched: loadInitialData passes the list to the
 * list view and to the footer. setData styles rows by position so they form one card with a
 * rounded top.
 */
package com.gallania.hot.page.activity.change;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseListActivity;
import com.gallania.hot.bean.WawaInfo;
import com.gallania.hot.view.block.BlockGoldFooter;
import com.gallania.hot.view.item.ItemOrder;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * 兑换娃娃币
 */
public class ChangeGoldActivity extends BaseListActivity<WawaInfo> {
    /**
     * Set only in handleObject from the first argument. If no argument came, it stays null and is
     * passed as-is in loadInitialData.
     */
    private List<WawaInfo> mList;
    private BlockGoldFooter vGoldFooter;
    @Override
    protected AdapterBaseList<WawaInfo> createAdapter() {
        return new WgAdapter<WawaInfo>(mContext) {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context) {
                return new ItemOrder(context);
            }

            @Override
            protected void setData(View view, int position) {
                super.setData(view, position);
                // Row 0 gets the top-rounded background and new_22px top padding. Every later row
                // is plain white with new_13px top padding.
                if (position == 0) {
                    view.setBackgroundResource(R.drawable.white_bg_round_top_big_corner);
                    view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_22px), 0, 0);
                } else {
                    view.setBackgroundResource(R.color.white);
                    view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_13px), 0, 0);
                }
            }
        };
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        // Only the first argument is read, and it is cast to a list of WawaInfo without a type
        // check.
        if (objects.length > 0)
            mList = (List<WawaInfo>) objects[0];
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.a_change_gold_title);
    }

    @Override
    protected void setupList(WgList<WawaInfo> list) {
        super.setupList(list);
        list.setRefreshEnable(false);

        vGoldFooter = new BlockGoldFooter(mContext);

        list.addFooter(vGoldFooter);

        // The list has new_15px side padding and new_13px top padding. With clipToPadding turned
        // off, rows scroll through the padded area instead of being cut at its edge.
        list.getListView().setPadding(getResources().getDimensionPixelSize(R.dimen.new_15px),
                getResources().getDimensionPixelOffset(R.dimen.new_13px),
                getResources().getDimensionPixelSize(R.dimen.new_15px), 0);
        list.getListView().setClipToPadding(false);
    }

    @Override
    protected void loadInitialData() {
        // Both receive the same list reference.
        vWgList.handleData(mList);
        vGoldFooter.setList(mList);
    }
}
