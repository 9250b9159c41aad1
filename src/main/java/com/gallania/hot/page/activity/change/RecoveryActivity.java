/*
 * Data-binding screen for exchanging the items handed over by the launcher. When the list loads,
 * those items go to LogicUser.wawaToCashList. The response's detail becomes a ShopInfo exposed
 * through a @Bindable getter, and its list becomes the rows. The exchange button gathers the
 * checked rows, sums their discount prices and checks that sum against getTotalPrice. Only then
 * does it open SendWawaActivity with both the full passed list and the checked sublist.
 */
package com.gallania.hot.page.activity.change;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gallania.hot.R;
import com.gallania.hot.base.mvvm.BaseMvvmActivity;
import com.gallania.hot.bean.ShopInfo;
import com.gallania.hot.bean.WawaInfo;
import com.gallania.hot.databinding.ARecoveryBinding;
import com.gallania.hot.logic.LogicUser;
import com.gallania.hot.view.item.ItemRecovery;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.bean.RichListInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class RecoveryActivity extends BaseMvvmActivity<ARecoveryBinding> {
    @BindView(id = R.id.a_recovery_choose1_list)
    private WgList<WawaInfo> vList;
    /**
     * Set only from the first argument in handleObject, and may be null.
     */
    private List<WawaInfo> mWawaInfos;
    private ShopInfo mShopInfo;

    @Override
    protected void initConfig() {
        super.initConfig();
        rootViewId = R.layout.a_recovery;
    }

    @Override
    protected void initView() {
        super.initView();
        vList.initList(LinearLayoutManager.VERTICAL, 0);
        // Refresh is off and the overscroll effect is disabled, so the list shows only the data
        // from the single load.
        vList.setRefreshEnable(false);
        vList.setDividerDecration(new VerticalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.new_7px)
                .build());
        vList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        vList.setAdapter(new WgAdapter<WawaInfo>(mContext) {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context) {
                return new ItemRecovery(context);
            }

        });
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        if (objects.length > 0)
            mWawaInfos = (List<WawaInfo>) objects[0];

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        vList.setLoadDataListener(new WgList.OnLoadDataListener() {
            @Override
            public void onLoadData(HttpHelper httpHelper, int page) {
                // The page number is ignored, so every load sends the same passed list.
                LogicUser.wawaToCashList(mWawaInfos, httpHelper);
            }
        });
        vList.setHandleDataListener(new WgList.OnHandleDataListener<WawaInfo>() {
            @Override
            public List<WawaInfo> dealData(HttpResult httpResult) {
                // The response's detail is cast to ShopInfo, and its list part is returned as the
                // rows to show.
                RichListInfo result = HttpResult.getResults(httpResult);
                mShopInfo = (ShopInfo) result.getDetail();
                // refresh the bound shop info
                notifyPropertyChanged(27);
                return result.getList();
            }
        });
    }

    @Bindable
    public ShopInfo getShopInfo() {
        return mShopInfo;
    }

    @Override
    protected void loadInitialData() {
        super.loadInitialData();
        // The load starts before this activity is set as view model, so shop info reaches the
        // binding later, from dealData.
        vList.loadDataNoProgress();
        mBinding.setViewModel(this);
    }

    public int getTotal() {
        // Returns 0 when no list was passed.
        return mWawaInfos != null ? mWawaInfos.size() : 0;
    }

    public long getTotalPrice() {
        // Adds up the discount price of every passed item in an int and returns it widened to
        // long. For example, prices 30 and 50 give 80.
        int total = 0;
        for (WawaInfo info : mWawaInfos)
            total += info.getDiscount_price();
        return total;
    }

    @OnClick(R.id.a_recovery_exchange_btn)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_recovery_exchange_btn:
                // Does nothing when no list was passed in.
                if (mWawaInfos != null) {
                    List<WawaInfo> subList = new ArrayList<>();
                    int total = 0;
                    WawaInfo wawaInfo;
                    // Walks the rows the list holds from the server response, not mWawaInfos, and
                    // keeps the ones marked checked.
                    for (Iterator<WawaInfo> iterator = vList.getList().iterator();
                         iterator.hasNext(); ) {
                        wawaInfo = iterator.next();
                        if (wawaInfo.isCheck()) {
                            subList.add(wawaInfo);
                            total += wawaInfo.getDiscount_price();
                        }
                    }
                    // Example: two checked rows priced 30 and 50 give a total of 80. The flow goes
                    // on only if the passed items sum to at least 80; otherwise a not-enough-gold
                    // toast shows. With no checked rows, a different tip is shown.
                    if(subList.size()>0){
                        if (total <= getTotalPrice()) {
                            // The order matches SendWawaActivity.handleObject: the full list
                            // first, then the checked sublist.
                            goToActivity(SendWawaActivity.class, mWawaInfos,subList);
                        } else {
                            DisplayToast(R.string.a_recovery_nogold_tip);
                        }
                    }else {
                        DisplayToast(R.string.a_recovery_tip);
                    }
                    break;

                }
        }
    }
}
