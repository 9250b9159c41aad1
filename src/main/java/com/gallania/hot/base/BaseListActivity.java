/*
 * Builds a list page without a layout file. setRootView stacks a title bar over a WgList. initView
 * then sets the title, the vertical list, the subclass's adapter and the setupList hook, in that
 * order.
 */
package com.gallania.hot.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallania.hot.view.widget.WgActionBar;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.view.recyclerView.WgList;

/**
 * 列表页基类：标题栏 + 竖向列表，布局在代码中创建
 */
public abstract class BaseListActivity<T> extends BaseActivity {
    protected WgActionBar vActionBar;
    protected WgList<T> vWgList;

    protected abstract AdapterBaseList<T> createAdapter();

    protected abstract String getPageTitle();

    /**
     * 适配器设置之后、loadInitialData 之前调用
     */
    protected void setupList(WgList<T> list) {
    }

    @Override
    protected void setRootView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        vActionBar = new WgActionBar(this);
        root.addView(vActionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vWgList = new WgList<>(this);
        // Height 0 with weight 1 lets the list take all the height left under the bar.
        root.addView(vWgList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void initView() {
        // Base initialisation runs first, before the list is configured.
        super.initView();
        vActionBar.setTitle(getPageTitle());
        vWgList.initList(LinearLayoutManager.VERTICAL, 0);
        vWgList.setAdapter(createAdapter());
        // Runs after setAdapter, so subclasses can rely on the adapter being in place.
        setupList(vWgList);
    }
}
