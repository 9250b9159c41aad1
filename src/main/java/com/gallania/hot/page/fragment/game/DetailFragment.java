/*
 * Builds the "wawa" page as a BlockGameFooter filled from the RoomInfo passed in.
 */
package com.gallania.hot.page.fragment.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.view.block.BlockGameFooter;

import lib.frame.base.BaseFrameFragment;

/**
 * 房间详情“娃娃”页：房间信息（setObject(RoomInfo)），与房间页列表下方的相同
 */
public class DetailFragment extends BaseFrameFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BlockGameFooter view = new BlockGameFooter(getActivity());
        // mObjects must already hold a RoomInfo at index 0 when the view is created; the info is
        // applied only this once.
        view.setInfo((RoomInfo) mObjects[0]);
        return view;
    }
}
