/*
 * Builds the "more" page text from the RoomInfo at mObjects[0]. The room name comes first, then
 * one line for each rule that applies.
 */
package com.gallania.hot.page.fragment.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.bean.RoomInfo;

import lib.frame.base.BaseFrameFragment;

/**
 * 房间详情“更多”页：房间玩法说明（setObject(RoomInfo)）
 */
public class MoreFragment extends BaseFrameFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_game_info, container, false);
        RoomInfo info = (RoomInfo) mObjects[0];
        StringBuilder text = new StringBuilder(info.getName());
        // The rule lines are added in a fixed order: vip, cumulative, bing, then the server's own
        // bing_desc.
        if (info.getVip() != 0) {
            text.append('\n').append(getString(R.string.f_game_rule_vip));
        }
        // Only the value 1 adds the cumulative or bing rule line; any other value adds nothing.
        if (info.getCumulative() == 1) {
            text.append('\n').append(getString(R.string.f_game_rule_cumulative));
        }
        if (info.getBing() == 1) {
            text.append('\n').append(getString(R.string.f_game_rule_bing));
        }
        // For example, a room with vip 0, cumulative 1, bing 0 and an empty bing_desc shows two
        // lines: the name and the cumulative rule.
        if (!TextUtils.isEmpty(info.getBing_desc())) {
            text.append('\n').append(info.getBing_desc());
        }
        ((TextView) view.findViewById(R.id.f_game_info_text)).setText(text);
        return view;
    }
}
