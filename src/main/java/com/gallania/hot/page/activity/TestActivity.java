/*
 * Demo list screen whose rows are plain TextViews showing each string. Each tap on the action bar
 * appends a numbered string, tells the adapter about that one insertion and scrolls to it.
 * loadInitialData loads nothing, so the list starts empty, and it stacks from the end so new rows
 * appear at the bottom.
 */
package com.gallania.hot.page.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.gallania.hot.base.BaseItem;
import com.gallania.hot.base.BaseListActivity;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;
import lib.frame.view.widget.WgActionBarBase;

public class TestActivity extends BaseListActivity<String> {
    /**
     * Suffix for the next appended row. The first tap appends suffix 0, the second suffix 1, and
     * so on.
     */
    int clickCount = 0;
    @Override
    protected AdapterBaseList<String> createAdapter() {
        return new WgAdapter<String>(mContext) {
            @Override
            protected ItemBase<String> createItem(@NonNull Context context) {
                return new BaseItem<String>(context) {
                    // Assigned in getLayoutView, so setInfo depends on that method having built
                    // the view first.
                    TextView textView;
                    @Override
                    public void setInfo(@NonNull String info) {
                        textView.setText(info);
                    }

                    @Override
                    protected View getLayoutView() {
                        textView = new TextView(context);
                        return textView;
                    }
                };
            }
        };
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        vActionBar.setOnWgActionBarBaseListener(new WgActionBarBase.OnWgActionBarBaseListener() {
            @Override
            public void onActionBarClick(int index) {
                // Every action bar index is handled the same way. For example, on the third tap
                // the list grows to size 3, notifyItemInserted(2) binds only the new row, and
                // goToPosition(2) scrolls to it.
                vWgList.getList().add("sbsb"+clickCount);
                vWgList.getListView().getAdapter().notifyItemInserted(vWgList.getList().size()-1);
                vWgList.goToPosition(vWgList.getList().size()-1);
                clickCount++;
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "测试";
    }

    @Override
    protected void setupList(WgList<String> list) {
        super.setupList(list);
        // Keeps the newest rows at the bottom and in view.
        list.setStackFromEnd(true);
    }

    @Override
    protected void loadInitialData() {

    }
}
