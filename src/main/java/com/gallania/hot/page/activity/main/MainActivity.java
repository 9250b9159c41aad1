/*
 * The home screen lists rooms. initRootLayout picks the layout, and initViews builds a vertical
 * RecyclerView whose adapter creates one anonymous row per room. loadData asks the server for the
 * room list under ID_ROOM_LIST, and onHttpCallBack puts the parsed list into the adapter. Tapping
 * a row opens GameActivity2 with the RoomInfo that row currently holds.
 */
package com.gallania.hot.page.activity.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.base.BaseItem;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.logic.LogicUser;
import com.gallania.hot.page.activity.game.GameActivity2;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.view.item.ItemBase;

/**
 * 首页：服务器的房间列表，每行显示房间名和每局价格，点一行进入该房间
 */
public class MainActivity extends BaseActivity {
    /**
     * Lets onHttpCallBack pick out the room-list reply from other replies sent through the same
     * helper.
     */
    private static final int ID_ROOM_LIST = 1;

    @BindView(R.id.a_main_list)
    private RecyclerView vList;
    private WgAdapter<RoomInfo> mAdapter;

    @Override
    protected void initRootLayout() {
        super.initRootLayout();
        rootViewId = R.layout.a_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new WgAdapter<RoomInfo>(mContext) {
            @Override
            protected ItemBase<RoomInfo> createItem(@NonNull Context context) {
                return new BaseItem<RoomInfo>(context) {
                    private TextView vName;
                    private TextView vPrice;
                    // Updated on every setInfo, so a recycled row opens the room it is showing
                    // now, not the one it first showed.
                    private RoomInfo mInfo;

                    @Override
                    protected int getLayout() {
                        return R.layout.item_room;
                    }

                    @Override
                    protected void initView() {
                        super.initView();
                        vName = findViewById(R.id.item_room_name);
                        vPrice = findViewById(R.id.item_room_price);
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToActivity(GameActivity2.class, mInfo);
                            }
                        });
                    }

                    @Override
                    public void setInfo(@NonNull RoomInfo info) {
                        mInfo = info;
                        vName.setText(info.getName());
                        // 显示实际扣的价格：有折扣价用折扣价
                        long price = info.getMdiscount() != 0 ? info.getMdiscount() : info.getMprice();
                        // The price is the first format argument and the unit the second; a
                        // nonzero vip selects the diamond unit, otherwise gold.
                        vPrice.setText(getString(R.string.a_main_price, price,
                                getString(info.getVip() != 0 ? R.string.views_unit_diamond : R.string.views_unit_gold)));
                    }
                };
            }
        };
        vList.setLayoutManager(new LinearLayoutManager(mContext));
        vList.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        LogicUser.getRoomList(ID_ROOM_LIST, getHttpHelper());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void onHttpCallBack(int type, int reqId, String msg, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(type, reqId, msg, tag, result);
        if (reqId == ID_ROOM_LIST) {
            // The server's list replaces the adapter contents as a whole.
            mAdapter.setLists((List<RoomInfo>) HttpResult.getResults(result));
        }
    }
}
