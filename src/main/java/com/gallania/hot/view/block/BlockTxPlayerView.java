/*
 * Runs one game room: two live RTMP streams of the room, membership in the room's IM group, and
 * the game commands sent through LogicControler. initView must run before setRoomInfo, because it
 * creates both players that setRoomInfo starts. Joining the group leads to onJoinGroup, which
 * marks the view as joined, announces it and starts a 30-second heartbeat. Incoming group messages
 * are filtered by age and by the room id in mId, then passed to IWawaGetListener or
 * OnBlockTxPlayerViewListener. curIndex picks the visible stream and remaps the direction
 * commands. gameResultInfo carries the result of the last game from the machine message to the
 * recording callback.
 */
package com.gallania.hot.view.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.google.gson.reflect.TypeToken;
import com.libtxim.bean.MsgInfo;
import com.libtxim.logic.LogicTxIm;
import com.libtxim.utils.txcos.BizServer;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.gallania.hot.R;
import com.gallania.hot.base.App;
import com.gallania.hot.bean.GameRecordInfo;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.db.dao.GameRecordInfoDAO;
import com.gallania.hot.page.activity.game.GameActivity2;
import com.wawaget.IWawaGet;
import com.wawaget.IWawaGetListener;
import com.wawaget.bean.ContralInfo;
import com.wawaget.bean.ResultInfo;
import com.wawaget.logic.LogicControler;

import java.util.List;
import java.util.concurrent.Callable;

import lib.frame.base.AppBase;
import lib.frame.base.BaseFrameView;
import lib.frame.bean.UserBaseInfo;
import lib.frame.logic.LogicBase;
import lib.frame.module.ui.BindView;
import lib.frame.utils.DateUtil;
import lib.frame.utils.FileUtils;

public class BlockTxPlayerView extends BaseFrameView implements LogicTxIm.OnTxImGroupListener, LogicTxIm.OnTxImListener, IWawaGet
{

	private App mApp;

	/**
	 * Room id taken from RoomInfo.getMid(). It is the LogicControler target, the objId and objName
	 * of every outgoing message, and the key used to filter incoming messages.
	 */
	private long mId;

	private String mGroupId;

	/**
	 * T1 values are read only inside a T0 branch, so T1 and T0 constants may share a number, as
	 * TYPE1_SAY_HI and TYPE0_MACHINE both do with 100.
	 */
	public static final int TYPE0_MACHINE = 100;

	public static final int TYPE0_GROUP = 101;

	public static final int TYPE0_CHAT = 102;

	public static final int TYPE1_SAY_HI = 100;

	public static final int TYPE1_PLAYING = 101;

	public static final int TYPE1_CHAT = 1;

	public static final int TYPE1_FREE = 102;

	public static final int TYPE1_GROUP_UPDATE_PLAYER_LIST = 101001;// 房间内用户列表更新

	public static final int TYPE1_GROUP_HEARTBEAT = 101002;// 发送心跳

	public static final int TYPE1_SAY_BYE = 103;

	/**
	 * Set when a TYPE1_FREE machine message carries data. The recording callback reads it to
	 * decide whether to keep the video.
	 */
	private ResultInfo gameResultInfo;

	@BindView(id = R.id.block_tx_player_0)
	private TXCloudVideoView vPlayer0;

	@BindView(id = R.id.block_tx_player_1)
	private TXCloudVideoView vPlayer1;

	@BindView(id = R.id.block_tx_player_status)
	private TextView vStatus;

	private TXLivePlayer mLivePlayer0;

	private TXLivePlayer mLivePlayer1;

	private IWawaGetListener mListener;

	public BlockTxPlayerView(Context context)
	{
		super(context);
	}

	public BlockTxPlayerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BlockTxPlayerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayout()
	{
		return R.layout.block_tx_player;
	}

	/**
	 * Either 0 or 1. It selects which player is visible and how goLeft, goRight, goUp and goDown
	 * map to LogicControler calls.
	 */
	private int curIndex = 0;

	/**
	 * Becomes true only in onJoinGroup. Chat and bye messages are sent only once it is set.
	 */
	private boolean isInGroup = false;

	/**
	 * Needs initView to have created mLivePlayer0 and mLivePlayer1. onResume calls it again to
	 * rejoin the group and restart both streams after onPause stopped them.
	 */
	public void setRoomInfo(RoomInfo roomInfo)
	{
		this.roomInfo = roomInfo;
		mId = roomInfo.getMid();
		mGroupId = roomInfo.getGroupId();

		LogicTxIm.getInstance(mContext).joinGroup(mGroupId);
		LogicControler.getInstance(mContext).setTargetId(mId);

		mLivePlayer0.startPlay(roomInfo.getStreamTx0(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC);
		mLivePlayer1.startPlay(roomInfo.getStreamTx1(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC);

		switchSpeedChannel(false);
	}

	public void switchSpeedChannel(boolean isFast)
	{
		// Visibility follows curIndex alone: with curIndex 1, player 1 is shown and player 0 is
		// hidden.
		vPlayer0.setVisibility(curIndex == 0 ? View.VISIBLE : View.GONE);
		vPlayer1.setVisibility(curIndex == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void initView()
	{
		super.initView();

		mApp = (App) mContext.getApplicationContext();
		// These singleton listeners stay registered until leaveRoom sets them to null.
		LogicTxIm.getInstance(mContext).setOnTxImGroupListener(this);
		LogicTxIm.getInstance(mContext).setOnTxImListener(this);

		initPull();
	}

	private void initPull()
	{
		final TXLivePlayConfig playConfig = new TXLivePlayConfig();

		// Minimum and maximum are both 1.0, so automatic adjustment keeps the cache at that one
		// value.
		playConfig.setAutoAdjustCacheTime(true);
		playConfig.setMinAutoAdjustCacheTime(1.0f);
		playConfig.setMaxAutoAdjustCacheTime(1.0f);

		// Both players share the same config object. Hardware decoding is enabled on player 0
		// only.
		mLivePlayer0 = new TXLivePlayer(mContext);
		mLivePlayer0.setConfig(playConfig);
		mLivePlayer0.setPlayerView(vPlayer0);
		mLivePlayer0.enableHardwareDecode(true);

		mLivePlayer1 = new TXLivePlayer(mContext);
		mLivePlayer1.setConfig(playConfig);
		mLivePlayer1.setPlayerView(vPlayer1);

		mLivePlayer0.setPlayListener(new ITXLivePlayListener()
		{
			@Override
			public void onPlayEvent(int event, Bundle param)
			{
				switch (event)
				{
					// Both players use this same event case, so onGameReady can arrive once per
					// stream.
					case 2002:
						if (mListener != null)
							mListener.onGameReady();
						break;
				}
			}

			@Override
			public void onNetStatus(Bundle status)
			{
			}
		});

		mLivePlayer1.setPlayListener(new ITXLivePlayListener()
		{
			@Override
			public void onPlayEvent(int event, Bundle param)
			{
				switch (event)
				{
					case 2002:
						if (mListener != null)
							mListener.onGameReady();
						break;
				}
			}

			@Override
			public void onNetStatus(Bundle status)
			{
			}
		});

	}

	@Override
	public void initStream(String stream1, String stream2)
	{

	}

	@Override
	public void playStream(int index)
	{
	}

	@Override
	public void switchStream()
	{
		// Toggles curIndex between 0 and 1 and swaps which player is visible.
		if (curIndex == 0)
		{
			curIndex = 1;
			vPlayer0.setVisibility(View.GONE);
			vPlayer1.setVisibility(View.VISIBLE);
		} else
		{
			curIndex = 0;
			vPlayer0.setVisibility(View.VISIBLE);
			vPlayer1.setVisibility(View.GONE);
		}
	}

	@Override
	public void setScaleType(int scaleType)
	{

	}

	public void goLeft()
	{
		// With curIndex 1 the mapping is left→down, right→up, up→left and down→right. With
		// curIndex 0 each command passes through unchanged.
		if (curIndex == 0)
			LogicControler.getInstance(mContext).goLeft();
		else
			LogicControler.getInstance(mContext).goDown();
	}

	public void goRight()
	{
		if (curIndex == 0)
			LogicControler.getInstance(mContext).goRight();
		else
			LogicControler.getInstance(mContext).goUp();
	}

	public void goUp()
	{
		if (curIndex == 0)
			LogicControler.getInstance(mContext).goUp();
		else
			LogicControler.getInstance(mContext).goLeft();
	}

	public void goDown()
	{
		if (curIndex == 0)
			LogicControler.getInstance(mContext).goDown();
		else
			LogicControler.getInstance(mContext).goRight();
	}

	public void goStop()
	{
		LogicControler.getInstance(mContext).doStop();
	}

	public void doCatch()
	{
		LogicControler.getInstance(mContext).doCatch();
	}

	@Override
	public void updateRoomCount()
	{
		// The count arrives later through the callback, and is dropped if no listener is set by
		// then.
		LogicTxIm.getInstance(mContext).getGroupCount(mGroupId, new LogicTxIm.OnGroupNumCallback()
		{
			@Override
			public void onNumUpdate(long cnt)
			{
				if (mListener != null)
					mListener.onRoomCountUpdate(cnt);
			}
		});
	}

	@Override
	public void sendChatMsg(String data)
	{
		MsgInfo msgInfo = LogicTxIm.getInstance(mContext).initMsgSend();
		msgInfo.setT0(TYPE0_CHAT);
		msgInfo.setT1(TYPE1_CHAT);
		msgInfo.setObjId(mId);
		msgInfo.setObjName(String.valueOf(mId));
		msgInfo.setData(data);
		// Before onJoinGroup has run, the message is built but not sent.
		if (isInGroup)
			LogicTxIm.getInstance(mContext).sendGroupMsg(msgInfo, mGroupId);
	}

	@Override
	public void setPayToken(String uuid)
	{
		LogicControler.getInstance(mContext).setPayToken(uuid);
	}

	@Override
	public void finishGame()
	{
		// An empty pay token marks the game as over; isFinishGame checks exactly this. A null
		// token also counts as finished under TextUtils.isEmpty.
		setPayToken("");
	}

	@Override
	public boolean isFinishGame()
	{
		String t = LogicControler.getInstance(mContext).getPayToken();
		return TextUtils.isEmpty(t);
	}

	@Override
	public void startGame()
	{
		// Records stream 0 only. Recording stops in handleGameResult when the machine reports
		// TYPE1_FREE with data.
		switchSpeedChannel(true);

		mLivePlayer0.setVideoRecordListener(new TXRecordCommon.ITXVideoRecordListener()
		{
			@Override
			public void onRecordEvent(int event, Bundle param)
			{
			}

			@Override
			public void onRecordProgress(long milliSecond)
			{
				// For example, 75000 ms is logged as "01:15".
				Log.d(mTag, "onRecordProgress:" + milliSecond + "   " + String.format("%02d:%02d", milliSecond / 1000 / 60, milliSecond / 1000 % 60));
			}

			@Override
			public void onRecordComplete(TXRecordCommon.TXRecordResult result)
			{
				Log.d(mTag, "onRecordComplete. errcode = " + result.retCode + ", errmsg = " + result.descMsg + ", output = "
						+ result.videoPath + ", cover = " + result.coverPath);
				// On success the cover image is always deleted. The video is kept only when the
				// last game result has a csid above 0; otherwise it is deleted as well.
				if (result.retCode == 0)
				{
					mLog("onRecordComplete == " + result.videoPath);
					FileUtils.deleteFile(result.coverPath);
					if (gameResultInfo != null && gameResultInfo.getCsid() > 0)
					{
						final GameRecordInfo recordInfo = new GameRecordInfo();
						recordInfo.init(result.videoPath, mApp.getUserInfo(), gameResultInfo);
						// 存数据库中，等待上传
						Task.call(new Callable<Object>()
						{
							@Override
							public Object call() throws Exception
							{
								GameRecordInfoDAO.getInstance(mContext).insert(recordInfo);
								return null;
							}
						}).continueWith(new Continuation<Object, Object>()
						{
							@Override
							public Object then(Task<Object> task) throws Exception
							{
								mApp.getBaseService().doUploadRecord();
								return null;
							}
						});
					} else
					{
						FileUtils.deleteFile(result.videoPath);
					}
				}
			}
		});
		mLivePlayer0.startRecord(TXRecordCommon.RECORD_TYPE_STREAM_SOURCE);
	}

	@Override
	public void onPause()
	{
		// Both streams stop here; onResume restarts them through setRoomInfo if a room was set.
		mLivePlayer0.stopPlay(true);
		mLivePlayer1.stopPlay(true);
	}

	@Override
	public void onResume()
	{
		if (roomInfo != null)
			setRoomInfo(roomInfo);
	}

	private RoomInfo roomInfo;

	public void setWawaGetListener(IWawaGetListener listener)
	{
		mListener = listener;
	}

	@Override
	public void setMid(long mid)
	{

	}

	@Override
	public void joinRoom(String roomNo, String pid)
	{

	}

	@Override
	public void leaveRoom()
	{
		MsgInfo msgInfo = LogicTxIm.getInstance(mContext).initMsgSend();
		msgInfo.setT0(TYPE0_GROUP);
		msgInfo.setT1(TYPE1_SAY_BYE);
		msgInfo.setObjId(mId);
		msgInfo.setObjName(String.valueOf(mId));
		// The bye message is sent only after joining, but quitGroup runs in every case. Clearing
		// the listeners afterwards stops any further callbacks into this view.
		if (isInGroup)
			LogicTxIm.getInstance(mContext).sendGroupMsg(msgInfo, mGroupId);
		LogicTxIm.getInstance(mContext).quitGroup(mGroupId);

		LogicTxIm.getInstance(mContext).setOnTxImListener(null);
		LogicTxIm.getInstance(mContext).setOnTxImGroupListener(null);
		setWawaGetListener(null);
	}

	private void doHeartbeat()
	{
		// Waits 30 seconds, sends one heartbeat, then schedules itself again. The chain ends once
		// mId is 0 or below, or once the current activity's TAG no longer equals GameActivity2's
		// simple name.
		Task.delay(30l * 1000l).continueWith(new Continuation<Void, Object>()
		{
			@Override
			public Object then(Task<Void> task) throws Exception
			{
				if (mId > 0 && mApp.getCurActivity().TAG.equals(GameActivity2.class.getSimpleName()))
				{
					MsgInfo msgInfo = LogicTxIm.getInstance(mContext).initMsgSend();
					msgInfo.setT0(TYPE0_GROUP);
					msgInfo.setT1(TYPE1_GROUP_HEARTBEAT);
					msgInfo.setObjId(mId);
					msgInfo.setObjName(String.valueOf(mId));
					LogicTxIm.getInstance(mContext).sendGroupMsg(msgInfo, mGroupId);

					doHeartbeat();
				}
				return null;
			}
		});
	}

	@Override
	public void onJoinGroup()
	{
		MsgInfo msgInfo = LogicTxIm.getInstance(mContext).initMsgSend();
		msgInfo.setT0(TYPE0_GROUP);
		msgInfo.setT1(TYPE1_SAY_HI);
		msgInfo.setObjId(mId);
		msgInfo.setObjName(String.valueOf(mId));
		// This is sent before isInGroup is set, since the join callback itself proves membership.
		LogicTxIm.getInstance(mContext).sendGroupMsg(msgInfo, mGroupId);

		isInGroup = true;

		doHeartbeat();
	}

	@Override
	public void onMsgAdd(MsgInfo msgInfo)
	{
	}

	@Override
	public void onMsgReceived(MsgInfo msgInfo)
	{
		// ignore messages older than one minute
		if (DateUtil.getTime() - msgInfo.getTime() <= 60000L)
		{
			// Messages whose objId and objName both differ from this room's id are parsed as
			// ContralInfo control data, and act only if that data names this mId. Messages tagged
			// with this room's id go to the typed handlers by T0. For example, objId 7 in room 7
			// takes the typed branch.
			if (msgInfo.getObjId() != mId && (!(msgInfo.getObjName() != null && msgInfo.getObjName().equals(String.valueOf(mId)))))
			{
				ContralInfo contralInfo = LogicBase.getInstance(mContext).handleData(msgInfo.getData(), ContralInfo.class);
				if (contralInfo == null || contralInfo.getmId() != mId)
					return;
				ResultInfo resultInfo;
				// Command 101 maps to onGameStart, 102 to onGameStartFail, 103 to onGameSuccess
				// with gain and probability, and 104 to onGameFail with probability only. Other
				// values are ignored.
				switch (contralInfo.getCmd())
				{
					case 101:
						if (mListener != null)
							mListener.onGameStart();
						break;
					case 102:
						if (mListener != null)
							mListener.onGameStartFail();
						break;
					case 103:
						if (mListener != null)
						{
							resultInfo = new ResultInfo();
							resultInfo.setRed_pack(contralInfo.getGain());
							resultInfo.setWillProbability(contralInfo.getWillProbability());
							mListener.onGameSuccess(resultInfo);
						}
						break;
					case 104:
						if (mListener != null)
						{
							resultInfo = new ResultInfo();
							resultInfo.setWillProbability(contralInfo.getWillProbability());
							mListener.onGameFail(resultInfo);
						}
						break;
				}
			} else
			{
				switch (msgInfo.getT0())
				{
					case TYPE0_MACHINE:
						handleMachineMsg(msgInfo);
						break;
					case TYPE0_GROUP:
						handleGroupMsg(msgInfo);
						break;
					case TYPE0_CHAT:
						handleChatMsg(msgInfo);
						break;
				}
			}
		}
	}

	private void handleMachineMsg(MsgInfo msgInfo)
	{
		switch (msgInfo.getT1())
		{
			case TYPE1_PLAYING:
				if (mListener != null)
				{
					ResultInfo resultInfo = null;
					// With empty data, onGameStart receives null.
					if (!TextUtils.isEmpty(msgInfo.getData()))
						resultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
					mListener.onGameStart(resultInfo);
				}
				break;
			case TYPE1_FREE:
				if (mListener != null)
				{
					// With empty data, gameResultInfo keeps the previous game's value, and that
					// older value is what onGameEnd receives.
					if (!TextUtils.isEmpty(msgInfo.getData()))
					{
						gameResultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
						handleGameResult();
					}
					mListener.onGameEnd(gameResultInfo);
				}
				break;
		}
	}

	private void handleGameResult()
	{
		mLivePlayer0.stopRecord();
		// The COS token is stored only when the result belongs to the logged-in user.
		if (gameResultInfo != null && gameResultInfo.getUid() == mApp.getUserInfo().getUid())
		{
			BizServer.cosToken = gameResultInfo.getCosToken();
		}
	}

	private UserBaseInfo getUserinfo(MsgInfo msgInfo)
	{
		// Builds a user from the sender fields carried on the message itself.
		UserBaseInfo userInfo = mAppBase.createUserinfo();
		userInfo.setUid(msgInfo.getuId());
		userInfo.setNickName(msgInfo.getNickName());
		userInfo.setHeader(msgInfo.getHeader());
		return userInfo;
	}

	private void handleChatMsg(MsgInfo msgInfo)
	{
		if (mListener != null)
			mListener.onReceiveMsg(getUserinfo(msgInfo), msgInfo.getData());
	}

	private void handleGroupMsg(MsgInfo msgInfo)
	{
		switch (msgInfo.getT1())
		{
			case TYPE1_SAY_HI:
				if (mListener != null)
					mListener.onUserIn(getUserinfo(msgInfo));
				break;
			case TYPE1_SAY_BYE:
				if (mListener != null)
					mListener.onUserOut(getUserinfo(msgInfo));
				break;
			case TYPE1_GROUP_UPDATE_PLAYER_LIST:
				// The player list is parsed as a JSON list of UserInfo. It goes to
				// OnBlockTxPlayerViewListener, not IWawaGetListener, and only when both the list
				// and that listener are non-null.
				List<UserInfo> userInfos = LogicBase.getInstance().handleDatas(msgInfo.getData(), new TypeToken<List<UserInfo>>()
				{
				});
				if (userInfos != null && mOnBlockTxPlayerViewListener != null)
					mOnBlockTxPlayerViewListener.onUpdatePlayerList(userInfos);
				break;
		}
	}

	/**
	 * These statics delegate to the LogicTxIm singleton. init is called before login, and logout
	 * ends the connection that login opened.
	 */
	public static void initIM(AppBase mAppBase, int appId, int accountType)
	{
		LogicTxIm.getInstance(mAppBase).init(appId, accountType);
	}

	public static void login(Context mContext, String uid, String token, LogicTxIm.OnLoginCallback callback)
	{
		LogicTxIm.getInstance(mContext).connect(uid, token, callback);
	}

	public static void logout(Context mContext)
	{
		LogicTxIm.getInstance(mContext).disCconnect();
	}

	private OnBlockTxPlayerViewListener mOnBlockTxPlayerViewListener;

	public interface OnBlockTxPlayerViewListener
	{
		void onUpdatePlayerList(List<UserInfo> userInfos);
	}

	public void setOnBlockTxPlayerViewListener(OnBlockTxPlayerViewListener listener)
	{
		mOnBlockTxPlayerViewListener = listener;
	}
}
