/*
 * Shows a GameInfo passed in through handleObject as three tabbed pages. The detail and "more"
 * pages are built from its detail, and the record page from its list, all held by an AdapterBaseFm
 * that the tab strip is bound to.
 */
package com.gallania.hot.page.activity.game;

import android.support.v4.view.ViewPager;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.bean.GameInfo;
import com.gallania.hot.page.fragment.game.DetailFragment;
import com.gallania.hot.page.fragment.game.MoreFragment;
import com.gallania.hot.page.fragment.game.RecordFragment;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseFm;
import lib.frame.base.BaseFrameFragment;
import lib.frame.module.ui.BindView;

public class GameDetailActivity extends BaseActivity
{
    //region 声明
    @BindView(R.id.a_game_detail_pager) private ViewPager vPager;
    @BindView(R.id.a_game_detail_tab) private AdvancedPagerSlidingTabStrip vTab;

    /**
     * Tab titles by position; their order must match the order in which loadData adds the
     * fragments.
     */
    private static final int[] TITLES = {R.string.a_game_detail_good, R.string.a_game_detail_record, R.string.a_game_detail_more};
    private List<BaseFrameFragment> fragments = new ArrayList<>();

    private GameInfo listInfo;
    //endregion

    @Override
    protected void initRootLayout()
    {
        super.initRootLayout();

        rootViewId = R.layout.a_game_detail;
    }

    @Override
    public void handleObject(String target, Object... objects)
    {
        super.handleObject(target, objects);
        if (objects.length > 0) {
            // Only the first argument is used, cast to GameInfo.
            listInfo = (GameInfo) objects[0];
        }
    }

    @Override
    protected void loadData()
    {
        super.loadData();

        AdapterBaseFm adapter = new AdapterBaseFm(mContext, getSupportFragmentManager());
        adapter.setTitle(TITLES);
        // The add order here is the tab order: detail, then records, then more.
        fragments.add(new DetailFragment().setObject(listInfo.getDetail()));
        fragments.add(new RecordFragment().setObject(listInfo.getList()));
        fragments.add(new MoreFragment().setObject(listInfo.getDetail()));
        adapter.setFragmentList(fragments);

        vPager.setAdapter(adapter);
        // The strip is bound after the pager has its adapter, so it can build its tabs from that
        // adapter.
        vTab.setViewPager(vPager);
    }
}
