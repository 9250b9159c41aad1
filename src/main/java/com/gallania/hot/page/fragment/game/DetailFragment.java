package com.gallania.hot.page.fragment.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.bean.RoomInfo;

import lib.frame.base.BaseFrameFragment;

/**
 * 房间详情“娃娃”页：房间名和每局价格（setObject(RoomInfo)）
 */
public class DetailFragment extends BaseFrameFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_game_info, container, false);
        if (mObjects.length > 0 && mObjects[0] instanceof RoomInfo) {
            RoomInfo info = (RoomInfo) mObjects[0];
            long price = info.getMdiscount() != 0 ? info.getMdiscount() : info.getMprice();
            String unit = getString(info.getVip() != 0 ? R.string.views_unit_diamond : R.string.views_unit_gold);
            ((TextView) view.findViewById(R.id.f_game_info_text)).setText(info.getName() + "\n" + getString(R.string.a_main_price, price, unit));
        }
        return view;
    }
}
