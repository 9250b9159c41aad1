/*
 * One row of a replay list. The item is its own data-binding view model, so the inflated layout
 * reads getCurPos, getThumb and getTime from it. setInfo swaps the ReviewInfo and rebinds at once,
 * and the row's button opens ReviewActivity with the info held at click time.
 */
package com.gallania.hot.view.item;

import android.content.Context;
import android.databinding.Observable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.gallania.hot.base.BaseItem;
import com.gallania.hot.bean.ReviewInfo;
import com.gallania.hot.databinding.ItemReviewBinding;
import com.gallania.hot.page.activity.game.ReviewActivity;

/**
 * 抓娃娃录像行（item_review，数据绑定）：序号、头像、昵称、时间；点“回放”打开 ReviewActivity
 */
public class ItemReview extends BaseItem<ReviewInfo> implements Observable {
    // 以下字段在构造过程中（getLayoutView）赋值，不能有初始值
    private ItemReviewBinding mBinding;
    /**
     * The click listener reads this when the button is pressed, not when the listener is created,
     * so the opened screen gets the info most recently passed to setInfo.
     */
    private ReviewInfo mInfo;

    public ItemReview(Context context) {
        super(context);
    }

    @Override
    protected View getLayoutView() {
        mBinding = ItemReviewBinding.inflate(LayoutInflater.from(mContext));
        mBinding.itemReviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(ReviewActivity.class, mInfo);
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void setInfo(@NonNull ReviewInfo info) {
        mInfo = info;
        mBinding.setViewModel(this);
        // Applies the binding now rather than on the next frame, so a reused row does not show the
        // previous info in between.
        mBinding.executePendingBindings();
    }

    public int getCurPos() {
        return curPos;
    }

    public String getThumb() {
        return mInfo.getThumb();
    }

    public String getTime() {
        return mInfo.getTime();
    }

    public ReviewInfo getInfo() {
        return mInfo;
    }

    /**
     * 行在 setInfo 时整体重绑，不发属性变化通知，所以不必记下监听
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    }
}
