/*
 * Runs a game room screen built as one RecyclerView. Its headers are the BlockGame control block
 * and a hidden record title, its rows are reviews, and its footer is BlockGameFooter. handleObject
 * stores the RoomInfo it is given. loadData shows that room, requests room entry and prepares
 * looping background music. The ID_GET_ROOM response then swaps in the server's room detail, fills
 * the block, footer and review list, and stores the keyword list. Pause and resume drive the block
 * and the music together, a back press may go through DlgExit before leaving the room, and the
 * static isKey checks text against the stored keywords.
 */
package com.gallania.hot.page.activity.game;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.bean.GameInfo;
import com.gallania.hot.bean.ReviewInfo;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.logic.LogicUser;
import com.gallania.hot.view.block.BlockGame;
import com.gallania.hot.view.block.BlockGameFooter;
import com.gallania.hot.view.dlg.DlgExit;
import com.gallania.hot.view.item.ItemReview;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.base.BaseFrameDialog;
import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.FileUtils;
import lib.frame.utils.SysTools;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.wrapper.HeaderAndFooterWrapper;

public class GameActivity extends BaseActivity
{
    //region 声明
    private HeaderAndFooterWrapper mWrapper;
    /**
     * Supplies the review rows that mWrapper places after its two headers and before the footer.
     */
    private WgAdapter<ReviewInfo> mAdapter;

    @BindView(R.id.a_game_list) private RecyclerView vList;
    private BlockGame vBlockGame;
    private TextView vRecordTitle;
    private BlockGameFooter vBlockGameFooter;

    private RoomInfo mRoomInfo;
    private GameInfo listInfo;
    /**
     * Gates vertical scrolling through the layout manager: it is cleared on the a_game_start
     * callback and set again on a_game_do, so between those two callbacks the list cannot be
     * scrolled.
     */
    private boolean isScroll = true;

    private DlgExit mDlgExit;
    /**
     * Static and read by isKey; it is filled only by the room response, which puts the same list
     * into GameActivity2.keyWord as well.
     */
    private static List<String> keyWord;
    /**
     * Request id handed to enterRoom and matched in onHttpCallBack to recognise the room-entry
     * response.
     */
    private static final int ID_GET_ROOM = 123;
    private MediaPlayer mMediaPlayer;
    //endregion

    @Override
    protected void prepareData()
    {
        super.prepareData();
    }

    @Override
    protected void initRootLayout()
    {
        super.initRootLayout();
        rootViewId = R.layout.a_game;
    }

    @Override
    protected void initViews()
    {
        super.initViews();

        mAdapter = new WgAdapter<ReviewInfo>(mContext)
        {
            @Override
            protected ItemBase<ReviewInfo> createItem(@NonNull Context context)
            {
                return new ItemReview(mContext);
            }

            @Override
            protected void setData(View view, int position)
            {
                super.setData(view, position);
                // The last review gets the rounded-bottom background to close the card that
                // vRecordTitle opens with its rounded top. With 3 reviews, only position 2 is
                // rounded and positions 0 and 1 are plain white.
                view.setBackgroundResource(position == mList.size() - 1 ? R.drawable.white_bg_round_bottom_corner : R.color.white);
            }
        };
        vList.setLayoutManager(new LinearLayoutManager(mContext)
        {
            @Override
            public boolean canScrollVertically()
            {
                // Scrolling needs both conditions: isScroll from the block callbacks and the
                // default LinearLayoutManager check.
                return GameActivity.this.isScroll && super.canScrollVertically();
            }
        });
        mWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        vList.setAdapter(mWrapper);

        vBlockGame = new BlockGame(mContext);
        UIHelper.setView(vBlockGame, UIHelper.scrW, UIHelper.scrH);

        vRecordTitle = new TextView(mContext);
        vRecordTitle.setText(R.string.a_game_recorder);
        vRecordTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_18px));
        vRecordTitle.setGravity(Gravity.CENTER);
        vRecordTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_normal_black));
        vRecordTitle.setBackgroundResource(R.drawable.white_bg_round_top_corner);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.new_60px));
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.new_15px);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.new_15px);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.new_32px);
        vRecordTitle.setLayoutParams(layoutParams);
        // Stays hidden until the room response shows whether there are any records.
        vRecordTitle.setVisibility(View.GONE);
        // Header order matters: the block comes first, so scrollToPosition(0) on game start brings
        // it into view, and the title sits between it and the reviews.
        mWrapper.addHeaderView(vBlockGame);
        mWrapper.addHeaderView(vRecordTitle);

        vBlockGameFooter = new BlockGameFooter(mContext);
        mWrapper.addFootView(vBlockGameFooter);

        vBlockGame.setCallBack(new ItemBase.ItemCallback()
        {
            @Override
            public void callback(int what, int result, Object... objects)
            {
                switch (what) {
                    case R.id.a_game_start: // 开始游戏
                        // Freezes scrolling and jumps to the top so the block is in view.
                        // Scrolling stays frozen until a_game_do arrives.
                        isScroll = false;
                        vList.scrollToPosition(0);
                        break;
                    case R.id.a_game_detail: // 游戏详情
                        // listInfo is set only once the room response has arrived, so a detail tap
                        // before then does nothing.
                        if (listInfo != null) {
                            goToActivity(GameDetailActivity.class, listInfo);
                        }
                        break;
                    case R.id.a_game_do:
                        isScroll = true;
                        break;
                }
            }
        });

        mDlgExit = new DlgExit(mContext);
        mDlgExit.setCallback(new BaseFrameDialog.DlgCallback()
        {
            @Override
            public void callback(int result, Object... objects)
            {
                // Confirming leaves the room first and then calls the base back handling directly.
                // Going through this class's onBackPressed instead would show the dialog again.
                vBlockGame.leaveRoom();
                GameActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void handleObject(String target, Object... objects)
    {
        super.handleObject(target, objects);
        if (objects.length > 0) {
            // Only the first argument is used, cast to RoomInfo. With no arguments, mRoomInfo
            // keeps its previous value.
            mRoomInfo = (RoomInfo) objects[0];
        }
    }

    @Override
    protected void loadData()
    {
        // Shows the room that was passed in straight away; the server's detail replaces it when
        // the response arrives.
        vBlockGame.setRoomInfo(mRoomInfo);

        // 进入房间
        LogicUser.enterRoom(ID_GET_ROOM, mRoomInfo.getMid(), getHttpHelper());

        // The stored music file is tried first. If MediaPlayer.create returns null for it, the
        // bundled R.raw.bgm is used instead, and the stored file and URL are cleared so later
        // loads go straight to the bundled track.
        if (FileUtils.isFileExists(mApp.getBgmInfo().getBgm_url())) {
            mMediaPlayer = MediaPlayer.create(this, Uri.parse(mApp.getBgmInfo().getBgm_url()));
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
                FileUtils.deleteFile(mApp.getBgmInfo().getBgm_url());
                mApp.getBgmInfo().setBgm_url("");
            }
        } else {
            mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
        }
        // create can still return null here. Playback itself is started in onResume.
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(true);
        }
    }


    //region 网络请求回调
    @SuppressWarnings("unchecked")
    @Override
    public <T> void onHttpCallBack(int method, int what, String errMsg, Object object, HttpResult<T> result)
    {
        super.onHttpCallBack(method, what, errMsg, object, result);

        switch (what) {
            case ID_GET_ROOM: // 进入房间
                listInfo = (GameInfo) HttpResult.getResults(result);
                // The chained assignment makes the static lists of both activities refer to the
                // same keyword list.
                keyWord = GameActivity2.keyWord = listInfo.getKeywords();

                // The title shows only when there is at least one record; for example, 0 records
                // keeps it GONE.
                vRecordTitle.setVisibility(listInfo.getList().size() == 0 ? View.GONE : View.VISIBLE);

                // The server detail becomes the current room, but the thumbnail list and pthumb
                // are copied over from the room passed in, overwriting whatever the detail
                // carried.
                RoomInfo info = listInfo.getDetail();
                info.setThumb_list(mRoomInfo.getThumb_list());
                info.setPthumb(mRoomInfo.getPthumb());
                vBlockGame.setRoomInfo(info);
                mRoomInfo = info;

                vBlockGame.setInfo(mRoomInfo);
                vBlockGame.setMaxMultiple(mRoomInfo.getDbl());
                vBlockGame.setList(listInfo.getDbl());
                vBlockGameFooter.setInfo(mRoomInfo);
                mAdapter.setLists(listInfo.getList());
                // The wrapper is notified because it, not mAdapter, is the adapter attached to the
                // list.
                mWrapper.notifyDataSetChanged();
                break;
        }
    }
    //endregion

    @Override
    public void onBackPressed()
    {
        // In the com.gallania.hot package the exit dialog appears only when the game block asks for
        // it; in any other package it always appears.
        if (SysTools.getPackageName(mContext).equals("com.gallania.hot")) {
            if (vBlockGame.isExitShow()) {
                mDlgExit.show();
            } else {
                // Leaving the room here matches what the dialog callback does on confirm.
                vBlockGame.leaveRoom();
                super.onBackPressed();
            }
        } else {
            mDlgExit.show();
        }
    }


    //region 生命周期
    @Override
    protected void onPause()
    {
        // The block and the music are paused before the base pause and restarted together in
        // onResume.
        vBlockGame.onPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        super.onPause();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        vBlockGame.onResume();
        if (mMediaPlayer != null) {
            // Starts or resumes the looping player prepared in loadData.
            mMediaPlayer.start();
        }
    }

    /**
     * 将结果交给 UMShareAPI 处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the UMShareAPI instance tied to this activity, which also receives results in
        // onActivityResult.
        UMShareAPI.get(this).release();

        // 释放背景音乐
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }
    //endregion

    @Override
    public void onEvent(EventBase event)
    {
        super.onEvent(event);

        switch (event.getType()) {
            case 1003:
                if (vBlockGame != null) {
                    // Event type 1003 makes the block join the room again; the null check skips
                    // this while the block has not been created yet.
                    vBlockGame.joinRoom();
                }
                break;
        }
    }

    @Override
    protected void onUserInfoChanged(UserInfo info)
    {
        super.onUserInfoChanged(info);

        // Refreshes the block's gold figure and icon whenever the user info changes.
        vBlockGame.updateGold();
        vBlockGame.updateGoldIcon();
    }

    /**
     * 内容不含任何关键词时返回 true
     */
    public static boolean isKey(String content)
    {
        // Returns false at the first keyword found as a substring, and true for an empty list. The
        // list read here is the one stored by the latest room response in either activity.
        for (String key : keyWord) {
            if (content.contains(key)) {
                return false;
            }
        }
        return true;
    }
}
