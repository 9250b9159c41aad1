/*
 * Shows the room's replay list from the List of ReviewInfo at mObjects[0] in a vertical
 * RecyclerView, with one ItemReview per entry.
 */
package com.gallania.hot.page.fragment.game;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.hot.R;
import com.gallania.hot.bean.ReviewInfo;
import com.gallania.hot.view.item.ItemReview;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.base.BaseFrameFragment;
import lib.frame.view.item.ItemBase;

/**
 * 房间详情“记录”页：房间的抓娃娃录像（setObject(List<ReviewInfo>)）
 */
public class RecordFragment extends BaseFrameFragment {

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout's root must itself be a RecyclerView, because the cast is made on
        // the root and the same view is returned.
        RecyclerView vList = (RecyclerView) inflater.inflate(R.layout.f_game_record, container, false);
        vList.setLayoutManager(new LinearLayoutManager(getActivity()));
        WgAdapter<ReviewInfo> adapter = new WgAdapter<ReviewInfo>(getActivity()) {
            @Override
            protected ItemBase<ReviewInfo> createItem(@NonNull Context context) {
                return new ItemReview(context);
            }
        };
        vList.setAdapter(adapter);
        // The list is loaded once when the view is created. Later changes to mObjects do not
        // update it.
        adapter.setLists((List<ReviewInfo>) mObjects[0]);
        return vList;
    }
}
