/*
 * Runs a second room screen on the same layout and BlockGame header, with no record title, footer
 * or review rows. Its adapter is given no rows here, so the block header is the list's content.
 * The flow matches GameActivity: handleObject stores the RoomInfo, loadData requests room entry
 * and prepares looping music once, and the room response swaps in the server detail, feeds the
 * block and stores the keyword list. Leaving the room happens in onDestroy rather than on a back
 * press, and event 1004 refreshes the block's balance.
 */
package com.gallania.hot.page.activity.game;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.bean.GameInfo;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.bean.WawaInfo;
import com.gallania.hot.logic.LogicUser;
import com.gallania.hot.view.block.BlockGame;
import com.gallania.hot.view.dlg.DlgExit;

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

public class GameActivity2 extends BaseActivity
{
    //region 声明
    private HeaderAndFooterWrapper mWrapper;
    private WgAdapter<WawaInfo> mAdapter;

    @BindView(R.id.a_game_list) private RecyclerView vList;
    private BlockGame vBlockGame;

    private RoomInfo mRoomInfo;
    private GameInfo listInfo;

    private DlgExit mDlgExit;
    /**
     * Package-private so GameActivity can write into it as well. Each isKey method reads whatever
     * list the most recent room response stored.
     */
    static List<String> keyWord;
    private static final int ID_GET_ROOM = 123;
    /**
     * Nothing in this class clears it, so the layout manager's check reduces to the default one.
     */
    private boolean isScroll = true;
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

        mDlgExit = new DlgExit(mContext);
        mDlgExit.setCallback(new BaseFrameDialog.DlgCallback()
        {
            @Override
            public void callback(int result, Object... objects)
            {
                // Confirming only closes the activity; the room is left in onDestroy.
                GameActivity2.super.onBackPressed();
            }
        });

        vList.setLayoutManager(new LinearLayoutManager(mContext)
        {
            @Override
            public boolean canScrollVertically()
            {
                return GameActivity2.this.isScroll && super.canScrollVertically();
            }
        });
        // Turns off the over-scroll glow and stretch at the list edges.
        vList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new WgAdapter<WawaInfo>(mContext)
        {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context)
            {
                return null;
            }
        };
        mWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        vList.setAdapter(mWrapper);

        vBlockGame = new BlockGame(mContext);
        UIHelper.setView(vBlockGame, UIHelper.scrW, UIHelper.scrH);
        vBlockGame.setRoomInfo(mRoomInfo);
        vBlockGame.setCallBack(new ItemBase.ItemCallback()
        {
            @Override
            public void callback(int what, int result, Object... objects)
            {
                switch (what) {
                    case R.id.a_game_detail: // 游戏详情
                        if (listInfo != null) {
                            goToActivity(GameDetailActivity.class, listInfo);
                        }
                        break;
                }
            }
        });
        // The block is the only header added, and no footer is added.
        mWrapper.addHeaderView(vBlockGame);
    }

    @Override
    public void handleObject(String target, Object... objects)
    {
        super.handleObject(target, objects);
        if (objects.length > 0) {
            mRoomInfo = (RoomInfo) objects[0];
        }
    }

    @Override
    public void handleEvent(final int target, final Object[] objects)
    {
        super.handleEvent(target, objects);
        switch (target) {
            // Only target 1004 is handled here; every other target gets just the base handling.
            case 1004:
                vBlockGame.upBalance();
                break;

        }
    }

    @Override
    protected void loadData()
    {
        vBlockGame.setRoomInfo(mRoomInfo);

        // 进入房间
        LogicUser.enterRoom(ID_GET_ROOM, mRoomInfo.getMid(), getHttpHelper());
        // If loadData runs again, the existing player is kept rather than replaced by a new one.
        if (mMediaPlayer == null) {

            if (FileUtils.isFileExists(mApp.getBgmInfo().getBgm_url())) {
                mMediaPlayer = MediaPlayer.create(this, Uri.parse(mApp.getBgmInfo().getBgm_url()));
                if (mMediaPlayer == null) {
                    // Same fallback as in GameActivity: the bundled track is used, and the stored
                    // file and URL are cleared after the stored file fails to open.
                    mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
                    FileUtils.deleteFile(mApp.getBgmInfo().getBgm_url());
                    mApp.getBgmInfo().setBgm_url("");
                }
            } else {
                mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
            }
        }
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
                // Only this class's keyWord is set below. The review list and GameActivity.keyWord
                // are left untouched.
                listInfo = (GameInfo) HttpResult.getResults(result);
                RoomInfo info = listInfo.getDetail();
                info.setThumb_list(mRoomInfo.getThumb_list());
                info.setPthumb(mRoomInfo.getPthumb());
                // The server detail becomes the current room, keeping the thumbnails from the room
                // passed in.
                mRoomInfo = info;

                vBlockGame.setInfo(mRoomInfo);
                keyWord = listInfo.getKeywords();
                vBlockGame.setRoomInfo(info);
                vBlockGame.setMaxMultiple(mRoomInfo.getDbl());
                vBlockGame.setList(listInfo.getDbl());
                break;
            default:
                break;
        }
    }
    //endregion

    @Override
    public void onBackPressed()
    {
        if (SysTools.getPackageName(mContext).equals("com.gallania.hot")) {
            if (vBlockGame.isExitShow()) {
                mDlgExit.show();
            } else {
                // Without the dialog the activity simply closes, and onDestroy then leaves the
                // room.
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
        // Leaves the room however the activity finishes, after the base teardown has run.
        vBlockGame.leaveRoom();
        UMShareAPI.get(this).release();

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
                // Event type 1003 makes the block join the room again.
                vBlockGame.joinRoom();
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
        // Returns false at the first keyword contained in content, and true when none match or the
        // list is empty.
        for (String key : keyWord) {
            if (content.contains(key)) {
                return false;
            }
        }
        return true;
    }

}
