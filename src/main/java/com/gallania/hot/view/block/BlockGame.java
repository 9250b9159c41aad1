/*
 * Runs the in-room screen of a remotely played catching game. It binds room data to the layout and
 * sends direction touches and the catch button to the player view (only when the used channel is
 * 1). It charges a play through LogicUser.doCoin, and a successful reply starts a one-second
 * countdown. The countdown ends in handleCatch, which arms a 25-second timeout that forces a
 * failure if no result arrives. mRoomInfo, the countdown disposable and the enable flags are
 * shared by all handlers. initView must run before setInfo, and setInfo before any click, pause or
 * game callback, since those read mRoomInfo and the dialogs without null checks.
 */
package com.gallania.hot.view.block;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.base.BaseItem;
import com.gallania.hot.base.BaseView;
import com.gallania.hot.base.mvvm.BaseMvvmView;
import com.gallania.hot.bean.ChatInfo;
import com.gallania.hot.bean.PayInfo;
import com.gallania.hot.bean.RedResultInfo;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.databinding.BlockGameBinding;
import com.gallania.hot.logic.LogicUser;
import com.gallania.hot.page.activity.game.GameActivity2;
import com.gallania.hot.page.activity.login.LoginActivity;
import com.gallania.hot.page.activity.personal.MyGoldActivity;
import com.gallania.hot.page.activity.personal.RedPackageActivity;
import com.gallania.hot.view.dlg.DlgFail;
import com.gallania.hot.view.dlg.DlgInput;
import com.gallania.hot.view.dlg.DlgNoGold;
import com.gallania.hot.view.dlg.DlgRedPackage;
import com.gallania.hot.view.dlg.DlgShare;
import com.gallania.hot.view.dlg.DlgSuccess;
import com.gallania.hot.view.dlg.DlgTurn;
import com.gallania.hot.view.dlg.DlgWillBe;
import com.gallania.hot.view.dlg.DlgWillExplain;
import com.wawaget.IWawaGetListener;
import com.wawaget.bean.ResultInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lib.frame.adapter.WgAdapter;
import lib.frame.base.BaseFrameDialog;
import lib.frame.bean.UserBaseInfo;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.FileUtils;
import lib.frame.utils.Log;
import lib.frame.utils.StringUtils;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.itemdecoration.SpacesItemDecoration;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Acts as its own data-binding view model (initView passes itself to setViewModel). It also
 * listens for SoundPool load results, for touches on the direction buttons and for game events
 * from the IWawaGetListener side.
 */
public class BlockGame extends BaseMvvmView<BlockGameBinding> implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, IWawaGetListener {
    /**
     * Request ids passed to LogicUser so that onHttpCallBack and onHttpErrorCallBack can tell the
     * pay-to-play reply from the share-report reply.
     */
    private static final int ID_DO_COIN = 1234;
    private static final int ID_SHARE_REPORT = 1235;
    /**
     * Set only by onGameReady; until then the start and detail buttons do nothing.
     */
    private boolean isReady = false;
    /**
     * True while the machine is free. setInfo derives it from mstatus == 0, playStart clears it
     * while payment is pending, and onGameEnable sets it from other players' game start and end
     * events.
     */
    private boolean isEnable = true;
    private boolean isStart = false;
    /**
     * True from playStart until onGameSuccess or onGameFail completes; callers read it through
     * isExitShow().
     */
    private boolean isExitShow = false;
    /**
     * Turned on two seconds into the countdown and off again by handleCatch.
     */
    private boolean catchEnable = false;
    private boolean isShowPlayWillProbability;
    /**
     * Play length in seconds taken from the pay reply; onGameStart reads it to size the countdown,
     * so it must be set first.
     */
    private int totalTime = 0;
    private RoomInfo mRoomInfo;
    /**
     * Text bound to the timer area: either the remaining seconds or the catch tip shown after a
     * catch.
     */
    private String mTime;
    private DlgSuccess mDlgSuccess;
    private DlgFail mDlgFail;
    private DlgTurn mDlgTurn;
    private DlgWillBe mDlgWillBe;
    private DlgRedPackage mDlgRedPackage;
    private DlgWillExplain mDlgWillExplain;
    private DlgInput mDlgInput;
    private DlgNoGold mDlgNoGold;
    private DlgShare mDlgShare;
    private List<UserInfo> mUserList = new ArrayList<>();
    /**
     * Countdown subscription. While it is not disposed, moves, stop and the catch button are
     * accepted, so it also serves as the "my game is running" flag.
     */
    private Disposable mDisposable;
    /**
     * 25-second safety timer started by handleCatch and cancelled when a success or fail result
     * arrives.
     */
    private Disposable mTimeoutDisposable;
    /**
     * Play multiplier picked in DlgTurn. doStart and playStart use it when bing is not 1;
     * otherwise they use willProbability.
     */
    private int turn = 1;
    private int willProbability = 1;
    /**
     * Will-probability value of another player's running game, shown only when
     * isShowPlayWillProbability is true.
     */
    private int playWillProbability = 0;
    private List<ChatInfo> mList;
    private WgAdapter<ChatInfo> mAdapterChat;
    private SoundPool mSoundPool;
    /**
     * SoundPool sample ids, assigned on an io thread by initSound. They stay 0 until then, and
     * playSound skips 0.
     */
    private int moveId;
    private int catchId;
    private int failId;
    private int successId;
    private int startId;
    private DanmakuContext mDanmakuContext;
    /**
     * Set once DlgWillBe has been opened from the start or will button; the result handlers use it
     * to decide whether to reset the dialog's shown multiplier.
     */
    private boolean isShowDlgWillBe;
    /**
     * Last y of a touch on the chat list, used to get the drag direction between move events.
     */
    private float oldY;

    public BlockGame(Context context) {
        super(context);
    }

    public BlockGame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game;
    }

    @Override
    protected void initView() {
        super.initView();
        initDanmaku();
        mList = new ArrayList<>();
        // Each chat row is a single TextView built in code rather than inflated.
        mAdapterChat = new WgAdapter<ChatInfo>(mContext) {
            @Override
            protected ItemBase<ChatInfo> createItem(@NonNull Context context) {
                return new BaseItem<ChatInfo>(context) {
                    private TextView vText;

                    @Override
                    public void setInfo(@NonNull ChatInfo info) {
                        // An empty name marks a system line, such as the welcome or the success
                        // and fail notices that addMsg(null, ...) posts; it is drawn plainly in
                        // the system colour.
                        if (TextUtils.isEmpty(info.getName())) {
                            vText.setTextColor(ContextCompat.getColor(mContext, R.color.block_game_chat_sys));
                            vText.setText(info.getMsg());
                        } else {
                            vText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            // The span is set over name plus colon before the message is appended.
                            // Because it is INCLUSIVE_EXCLUSIVE, text added at its end does not
                            // take the colour, so only the "name：" prefix is coloured and the
                            // message stays white.
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(info.getName() + "：");
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.block_game_chat));
                            spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.append(info.getMsg());
                            vText.setText(spannableStringBuilder);
                        }
                    }

                    @Override
                    protected View getLayoutView() {
                        vText = new TextView(mContext);
                        vText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.new_14px));
                        vText.setLineSpacing(mContext.getResources().getDimensionPixelOffset(R.dimen.new_4px), 1f);
                        return vText;
                    }
                };
            }
        };
        mAdapterChat.setLists(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short chat anchored at the bottom, next to the newest
        // line.
        linearLayoutManager.setStackFromEnd(true);
        mBinding.aGameChatlist.setLayoutManager(linearLayoutManager);
        mBinding.aGameChatlist.setAdapter(mAdapterChat);
        mBinding.aGameChatlist.addItemDecoration(new SpacesItemDecoration(1, mContext.getResources().getDimensionPixelOffset(R.dimen.new_4px), false));
        // Shares a vertical drag between the chat list and its scrolling parent, so the list
        // scrolls until it reaches an end and the parent takes over from there.
        mBinding.aGameChatlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewParent parent=v.getParent();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.performClick();
                        // Start point for the first move delta.
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float newY = event.getY();
                        // let the parent take the gesture once the list can't scroll further that way
                        if(newY - oldY > 0 && !mBinding.aGameChatlist.canScrollVertically(-1)){
                            parent.requestDisallowInterceptTouchEvent(false);
                        }else if(newY - oldY < 0 && !mBinding.aGameChatlist.canScrollVertically(1)){
                            parent.requestDisallowInterceptTouchEvent(false);
                        }else{
                            // The list can still scroll in the drag direction, so the parent is
                            // kept from stealing the gesture.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        oldY = newY;
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                }
                // Returning false leaves normal scrolling to the RecyclerView itself.
                return false;
            }
        });

        mDlgFail = new DlgFail(mContext);
        // Any callback from the fail dialog replays; doStart checks the balance again before
        // paying.
        mDlgFail.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int id, Object... objects) {
                doStart();
            }
        });

        mDlgInput = new DlgInput(mContext).setAdapter(mAdapterChat);
        mDlgInput.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int id, Object... objects) {
                // Only text that passes GameActivity2.isKey is shown. It is added locally first
                // and sent to the room only on channel 1.
                if (objects.length > 0) {
                    String msg = (String) objects[0];
                    if (GameActivity2.isKey(msg)) {
                        addMsg(mApp.getUserInfo().getNickName(), msg);
                        if (mRoomInfo.getUsedChannel() == 1) {
                            mBinding.aGameWawagetTx.sendChatMsg(msg);
                        }
                    }
                }
            }
        });
        mDlgInput.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog was given the same chat adapter, so the inline list is scrolled to
                // its end and hidden while the dialog shows the chat.
                mBinding.aGameChatlist.scrollToPosition(mList.size() - 1);
                mBinding.aGameChatlist.setVisibility(INVISIBLE);
                DlgInput dlgInput = (DlgInput) dialog;
                dlgInput.updateList();
                // The keyboard request is posted so that it runs after the dialog window has
                // finished showing.
                post(new Runnable() {
                    @Override
                    public void run() {
                        dlgInput.showKeyboard();
                    }
                });
            }
        });
        mDlgInput.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores the inline chat list that onShow hid.
                mBinding.aGameChatlist.setVisibility(VISIBLE);
            }
        });
        mDlgNoGold = new DlgNoGold(mContext);
        mDlgSuccess = new DlgSuccess(mContext);
        mDlgShare = new DlgShare(mContext);
        mDlgShare.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int id, Object... objects) {
                // Reports a share only for a logged-in user whose room still has share_status 0.
                // The ID_SHARE_REPORT reply sets it to 1, so later shares are not reported again.
                if (mApp.isLogin()) {
                    if (mRoomInfo.getShare_status() == 0) {
                        LogicUser.shareReport(ID_SHARE_REPORT, getHttpHelper());//分享统计
                    }
                }
            }
        });

        mDlgRedPackage = new DlgRedPackage(mContext);
        mDlgRedPackage.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int id, Object... objects) {
                if (objects.length > 0) {
                    RedResultInfo resultInfo = (RedResultInfo) objects[0];
                    // The red packet gain is added to the locally held balance and upBalance
                    // refreshes the bound balance text without a server round trip.
                    mApp.getUserInfo().setBalance(mApp.getUserInfo().getBalance() + resultInfo.getGain());
                    upBalance();
                }
            }
        });
        mDlgTurn = new DlgTurn(mContext);
        mDlgTurn.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int id, Object... objects) {
                // objects[0] carries the chosen turn multiplier; a true objects[1] means "play
                // now" and starts immediately with that multiplier.
                if (objects.length > 0) {
                    setTurn((int) objects[0]);
                }
                if (objects.length > 1 && (boolean) objects[1]) {
                    doStart();
                }
            }
        });

        mDlgWillBe = new DlgWillBe(mContext);
        mDlgWillBe.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int id, Object... objects) {
                // The same contract as the turn dialog: objects[0] is the will multiplier and a
                // true objects[1] starts a play.
                if (objects.length > 0) {
                    setWillProbability((int) objects[0]);
                    if (objects.length > 1 && (boolean) objects[1]) {
                        doStart();
                    }
                }
            }
        });

        mDlgWillExplain = new DlgWillExplain(mContext);

        initSound();
        mBinding.setViewModel(this);
    }

    private void initSound() {
        // Creates the SoundPool and loads the five effects off the main thread; the emitted item
        // is not used. Sounds played before this finishes are skipped, because their ids are still
        // 0.
        Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> emitter) throws Exception {
                // With at most one stream, starting a new effect while another plays makes
                // SoundPool stop one of them.
                mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                mSoundPool.setOnLoadCompleteListener(BlockGame.this);
                catchId = loadSound(mApp.getBgmInfo().getCatch_url(), R.raw.catchs);
                moveId = loadSound(mApp.getBgmInfo().getMove_url(), R.raw.move);
                failId = loadSound(mApp.getBgmInfo().getFail_url(), R.raw.fail);
                successId = loadSound(mApp.getBgmInfo().getSuccess_url(), R.raw.success);
                startId = loadSound(mApp.getBgmInfo().getStart_url(), R.raw.start);
                emitter.onNext("");
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void initDanmaku() {
        // Scrolling danmaku are limited to five rows, and overlap is prevented for the scrolling
        // and top-fixed types.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // 设置弹幕滚动速度系数,只对滚动弹幕有效
        mDanmakuContext = DanmakuContext.create();
        // Stroked text with width 3, duplicate merging off, 1.2 times scroll speed and text size,
        // and a 40-unit margin between items.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);
        if (mBinding.aGameDanmaku != null) {
            mBinding.aGameDanmaku.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                // The view can only start drawing after prepare has finished, so start is called
                // from this callback.
                @Override
                public void prepared() {
                    mBinding.aGameDanmaku.start();
                }
            });
            mBinding.aGameDanmaku.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {

                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    // Clicks are only logged; returning true consumes the click when a latest item
                    // exists.
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }
            });
            // The parser yields an empty set, so nothing is preloaded; every item comes from
            // addDanmaku at run time.
            mBinding.aGameDanmaku.prepare(new BaseDanmakuParser() {
                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            }, mDanmakuContext);
            mBinding.aGameDanmaku.showFPS(false);
            mBinding.aGameDanmaku.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Applies fresh room data. getCur_player() is dereferenced without a check, so roomInfo must
     * carry a player object, and an empty nick name means nobody is playing. Entries are appended
     * to whatever mUserList already holds.
     */
    public void setInfo(RoomInfo roomInfo) {
        // Keeps the current player already known from game events. Without this, a refresh
        // carrying stale player data would replace the live one.
        if (mRoomInfo != null && mRoomInfo.getCur_player() != null) {
            roomInfo.setCur_player(mRoomInfo.getCur_player());
        }
        mRoomInfo = roomInfo;
        mDlgWillBe.setDataInfo(mRoomInfo.getVip(), mRoomInfo.getMprice());
        mDlgWillExplain.setWillinfo(mRoomInfo.getBing_desc());
        mDlgRedPackage.setRoomInfo(mRoomInfo);
        // Shows the current player's will probability only when someone is playing and the room
        // has bing == 1.
        if (StringUtils.isEmpty(mRoomInfo.getCur_player().getNick_name()) || mRoomInfo.getBing() != 1) {
            setIsShowPlayWillProbability(false);
        } else {
            setPlayWillProbability(mRoomInfo.getCur_player().getWillProbability());
            setIsShowPlayWillProbability(true);
        }
        // The room reply carries the user's diamonds, balance and gold; they are copied into the
        // app's user info so the bound getters show them.
        mApp.getUserInfo().setDiamonds(roomInfo.getUserdiamonds());
        mApp.getUserInfo().setBalance(roomInfo.getUserbalance());
        mApp.updateGold(roomInfo.getUsergold());
        // Builds the avatar strip: the logged-in user first, then one bare UserInfo per non-empty
        // thumbnail. getThumbList0 to getThumbList2 read the first three entries.
        if (mApp.isLogin()) {
            mUserList.add(mApp.getUserInfo());
        }
        for (String thumb : mRoomInfo.getThumb_list()) {
            if (!TextUtils.isEmpty(thumb)) {
                UserInfo userInfo = new UserInfo();
                userInfo.setThumb(thumb);
                mUserList.add(userInfo);
            }
        }
        // A named current player marks the room busy (mstatus 1), which makes isEnable false
        // below; mstatus 0 means free.
        if (!TextUtils.isEmpty(mRoomInfo.getCur_player().getNick_name())) {
            mRoomInfo.setMstatus(1);
        }
        isEnable = mRoomInfo.getMstatus() == 0;

        if (mRoomInfo.getUsedChannel() == 1) {
            mBinding.aGameWawagetTx.setVisibility(VISIBLE);
            mBinding.aGameWawagetTx.setRoomInfo(mRoomInfo);
            // On channel 1 the player view owns the audience list; each update replaces mUserList
            // as a whole and refreshes the room count.
            mBinding.aGameWawagetTx.setOnBlockTxPlayerViewListener(new BlockTxPlayerView.OnBlockTxPlayerViewListener() {
                @Override
                public void onUpdatePlayerList(List<UserInfo> list) {
                    // The player view's list replaces mUserList as a whole. The visitor avatars
                    // are not bindable, so the whole binding is refreshed.
                    mUserList = list;
                    mBinding.aGameWawagetTx.updateRoomCount();
                    notifyChange();
                }
            });
        }
        // Posted as a system line (null name), so it appears in the chat but not as a danmaku.
        addMsg(null, getResString(R.string.a_game_welcome));
        notifyChange();
    }

    public void setList(List<Integer> list) {
        // The same list of choices feeds both the turn and the will dialogs.
        mDlgTurn.setTurnList(list);
        mDlgWillBe.setWillBeList(list);
    }

    public void setMaxMultiple(int maxMultiple) {
        mDlgTurn.setMaxMultiple(maxMultiple);
    }

    public void joinRoom() {
        // Only channel 1 with a logged-in user refreshes the count here.
        if (mRoomInfo.getUsedChannel() == 1 && mApp.isLogin()) {
            mBinding.aGameWawagetTx.updateRoomCount();
        }
    }

    @Bindable
    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Mirrors the machine-free flag into the fail and turn dialogs as well as the binding, so
     * their replay buttons follow it.
     */
    public void setEnable(boolean enable) {
        this.isEnable = enable;
        mDlgFail.setEnable(enable);
        mDlgTurn.setEnable(enable);
        notifyPropertyChanged(10);
    }

    @Bindable
    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        // Marks whether this user's own game is running; set by onGameStart and cleared by the
        // success and fail handlers.
        isStart = start;
        notifyPropertyChanged(28);
    }

    public RoomInfo getRoomInfo() {
        return mRoomInfo;
    }

    /**
     * Replaces the room data without updating the dialogs, flags or binding, unlike setInfo.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
    }

    /**
     * Tears down the room: leaves the channel, destroys the red packet dialog, stops both timers
     * and releases the danmaku view and sounds. No field is nulled, so none of these objects is to
     * be used after this call.
     */
    public void leaveRoom() {
        Log.i(TAG, "leave");
        if (mRoomInfo.getUsedChannel() == 1) {
            mBinding.aGameWawagetTx.leaveRoom();
        }
        if(mDlgRedPackage!=null){
            mDlgRedPackage.destroy();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }
        if (mBinding.aGameDanmaku != null) {
            mBinding.aGameDanmaku.release();
        }
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }

    public void onPause() {
        // Pauses the danmaku only if it was prepared; mRoomInfo is read directly, so setInfo must
        // have run first.
        if (mBinding.aGameDanmaku != null && mBinding.aGameDanmaku.isPrepared()) {
            mBinding.aGameDanmaku.pause();
        }
        if (mRoomInfo.getUsedChannel() == 1 && mBinding.aGameWawagetTx != null) {
            mBinding.aGameWawagetTx.onPause();
        }
    }

    public void onResume() {
        // Resumes the danmaku only if it is prepared and actually paused, then resumes the channel
        // 1 player view.
        if (mBinding.aGameDanmaku != null && mBinding.aGameDanmaku.isPrepared() && mBinding.aGameDanmaku.isPaused()) {
            mBinding.aGameDanmaku.resume();
        }
        if (mRoomInfo.getUsedChannel() == 1 && mBinding.aGameWawagetTx != null) {
            mBinding.aGameWawagetTx.onResume();
        }
    }

    @Bindable
    public ResultInfo getUser() {
        // Current player, or null when no room is set or nobody plays.
        return mRoomInfo != null ? mRoomInfo.getCur_player() : null;
    }

    @Bindable
    public long getCount() {
        return mRoomInfo != null ? mRoomInfo.getCount() : 0;
    }

    @Bindable
    public List<UserInfo> getUserList() {
        return mUserList;
    }

    @Override
    @OnClick({R.id.a_game_change_camera, R.id.a_game_start, R.id.a_game_chat, R.id.a_game_turn, R.id.a_game_gold, R.id.a_game_share, R.id.a_game_detail, R.id.a_game_close, R.id.iv_will_doubt, R.id.a_game_will, R.id.a_game_redpackage, R.id.a_game_walle, R.id.a_game_do})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_game_change_camera:
                if (mRoomInfo.getUsedChannel() == 1) {
                    mBinding.aGameWawagetTx.switchStream();
                }
                break;
            case R.id.a_game_start:
                if (isReady) {
                    if (mApp.isLogin()) {
                        // Example: in a cumulative room with turn still 1, the turn dialog opens
                        // first to pick a multiplier. With turn already 3 it skips to the next
                        // check and then starts directly.
                        if (mRoomInfo.getCumulative() == 1 && turn == 1) {
                            mDlgTurn.setRun().setFail(false).show();
                        } else if (mRoomInfo.getBing() == 1 && willProbability == 1 && mRoomInfo.getWillProbability() != 100) {
                            isShowDlgWillBe = true;
                            mDlgWillBe.setRun().show();
                        } else {
                            doStart();
                        }
                    } else {
                        goToActivity(LoginActivity.class);
                        showToast(R.string.a_game_login_tip);
                    }
                }
                break;
            case R.id.a_game_turn:
                mDlgTurn.setFail(false).show();
                break;
            case R.id.a_game_gold:
                if (mApp.isLogin()) {
                    goToActivity(MyGoldActivity.class, mRoomInfo.getVip());
                } else {
                    goToActivity(LoginActivity.class);
                    showToast(R.string.a_game_login_tip);
                }
                break;
            case R.id.a_game_will:
                // At 100 the will dialog is not offered at all.
                if (mRoomInfo.getWillProbability() != 100) {
                    isShowDlgWillBe = true;
                    mDlgWillBe.setRun().show();
                }
                break;
            case R.id.a_game_chat:
                if (mApp.isLogin()) {
                    mDlgInput.show();
                } else {
                    goToActivity(LoginActivity.class);
                    showToast(R.string.a_game_login_tip);
                }
                break;
            case R.id.a_game_share:
                mDlgShare.setRoominfo(mRoomInfo).show();
                break;
            case R.id.a_game_detail:
                if (isReady) {
                    // Forwarded to the host through mCallback only once the game is ready.
                    mCallback.callback(R.id.a_game_detail, 0);
                }
                break;
            case R.id.a_game_close:
                ((BaseActivity) mContext).onBackPressed();
                break;
            case R.id.iv_will_doubt:
                mDlgWillExplain.show();
                break;
            case R.id.a_game_redpackage:
                mDlgRedPackage.show();
                break;
            case R.id.a_game_walle:
                if (mApp.isLogin()) {
                    goToActivity(RedPackageActivity.class);
                } else {
                    goToActivity(LoginActivity.class);
                    showToast(R.string.a_game_login_tip);
                }
                break;
            case R.id.a_game_do:
                // The catch button only acts while the countdown is live, so a second press after
                // handleCatch is ignored.
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    handleCatch();
                }
                break;
        }
    }

    /**
     * Checks that the user can afford the play, then pays. Example: mprice 20, mdiscount 0, bing 0
     * and turn 3 give playPrice 60. In a non-VIP room with gold 40 and diamonds 30, gold alone is
     * short but 40 + 30 = 70 ≥ 60, so it plays. In a VIP room only diamonds count and there is no
     * fallback, so the no-gold dialog opens.
     */
    private void doStart() {
        long diamonds;
        // A non-zero discount price replaces the normal price.
        long playPrice = mRoomInfo.getMdiscount() == 0 ? mRoomInfo.getMprice() : mRoomInfo.getMdiscount();
        int num = mRoomInfo.getBing() == 1 ? willProbability : turn;
        playPrice = playPrice * num;
        diamonds = mRoomInfo.getVip() == 0 ? mApp.getUserInfo().getGold() : mApp.getUserInfo().getDiamonds();
        if (diamonds < playPrice) {
            if (mRoomInfo.getVip() == 0 && (mApp.getUserInfo().getGold() + mApp.getUserInfo().getDiamonds()) >= playPrice) {
                playStart();
            } else {
                mDlgNoGold.show();
            }
        } else {
            playStart();
        }

    }

    private void playStart() {
        // Sends the pay request with the same multiplier doStart priced and disables start until
        // onHttpCallBack or onHttpErrorCallBack answers.
        isExitShow = true;
        LogicUser.doCoin(ID_DO_COIN, mRoomInfo.getMid(), mRoomInfo.getBing() == 1 ? willProbability : turn, getHttpHelper());
        setEnable(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleDir(v.getId());
                v.performClick();
                break;
            case MotionEvent.ACTION_UP:
                v.performClick();
                if (mDisposable != null && !mDisposable.isDisposed() && mRoomInfo.getUsedChannel() == 1) {
                    mBinding.aGameWawagetTx.goStop();
                }
                break;
        }
        return true;
    }

    private void handleDir(int id) {
        // Moves are accepted only while the countdown runs. The move sound plays on any channel,
        // but the view is only steered on channel 1.
        if (mDisposable != null && !mDisposable.isDisposed() && mBinding.aGameWawagetTx != null) {
            playSound(moveId);
            if (mRoomInfo.getUsedChannel() == 1) {
                switch (id) {
                    case R.id.a_game_down:
                        mBinding.aGameWawagetTx.goDown();
                        break;
                    case R.id.a_game_right:
                        mBinding.aGameWawagetTx.goRight();
                        break;
                    case R.id.a_game_left:
                        mBinding.aGameWawagetTx.goLeft();
                        break;
                    case R.id.a_game_up:
                        mBinding.aGameWawagetTx.goUp();
                        break;
                }
            }
        }
    }

    /**
     * Ends the steering phase, whether from the catch button or from the countdown completing.
     * Disposing the countdown here means a catch press cannot reach this method a second time.
     */
    private void handleCatch() {
        setCatchEnable(false);
        playSound(catchId);
        if (mRoomInfo.getUsedChannel() == 1) {
            mBinding.aGameWawagetTx.doCatch();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mTime = getResString(R.string.a_game_catch_tip);
        notifyPropertyChanged(30);
        // If neither onGameSuccess nor onGameFail cancels this within 25 seconds, the machine is
        // marked free and a failure is reported with an empty ResultInfo.
        mTimeoutDisposable = Flowable.timer(25, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onGameEnable(true, null);
                        onGameFail(new ResultInfo());
                    }
                });
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_DO_COIN:
                PayInfo payInfo = (PayInfo) HttpResult.getResults(httpResult);
                // Must be stored before onGameStart, which sizes the countdown from it.
                totalTime = payInfo.getTime();
                if (mRoomInfo.getVip() == 0) {
                    mApp.getUserInfo().setGold(payInfo.getGold());
                    mApp.getUserInfo().setDiamonds(payInfo.getDiamonds());
                    // When gold drops to 0, getGoldIcon switches to the diamond icon, so the icon
                    // binding is refreshed.
                    if (mApp.getUserInfo().getGold() == 0) {
                        updateGoldIcon();
                    }
                    mApp.updateUserInfo();
                } else {
                    mApp.getUserInfo().setDiamonds(payInfo.getDiamonds());
                    mApp.updateUserInfo();
                }
                if (mRoomInfo.getUsedChannel() == 1) {
                    // The play token is handed to the player view before onGameStart calls
                    // startGame.
                    mBinding.aGameWawagetTx.setPayToken(payInfo.getToken());
                }
                onGameStart();
                break;
            case ID_SHARE_REPORT:
                Long gold = (Long) HttpResult.getResults(httpResult);
                // A non-null gold reward marks the room as shared, hides the share-gold badge and
                // updates gold.
                if (gold != null) {
                    mRoomInfo.setShare_status(1);
                    notifyPropertyChanged(26);
                    mApp.updateGold(gold);
                }
                break;
        }

    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpErrorCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_DO_COIN:
                if (httpResult != null) {
                    switch (httpResult.getCode()) {
                        case 2010:
                            mDlgNoGold.show();
                            setEnable(true);
                            break;
                        case 2:
                            setEnable(false);
                            break;
                        case 2222:
                            setEnable(true);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onGameReady() {
        isReady = true;
    }

    @Override
    public void onGameStart() {
        playSound(startId);
        setStart(true);
        if (mRoomInfo.getUsedChannel() == 1) {
            mBinding.aGameWawagetTx.startGame();
        }
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalTime + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 2) { ///开始2秒后 可以点抓取
                            setCatchEnable(true);
                        }
                        mTime = formatResString(R.string.a_game_time, totalTime - aLong);
                        notifyPropertyChanged(30);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        handleCatch();//时间一到就结束
                    }
                });
        // Tells the host that a play began, with the start button id as the tag.
        if (mCallback != null) {
            mCallback.callback(R.id.a_game_start, 0);
        }
    }

    @Override
    public void onGameStartFail() {
        showToast("游戏启动出现问题。。");
        setEnable(true);
    }

    @Override
    public void onGameSuccess(ResultInfo resultInfo) {
        mRoomInfo.setWillProbability(resultInfo.getWillProbability());
        notifyPropertyChanged(40);
        if (resultInfo.getWillProbability() == 100) {
            setWillProbability(1);
            if (null != mDlgWillBe && isShowDlgWillBe) {
                mDlgWillBe.setWillNum(1);
            }
        }
        if (mRoomInfo.getUsedChannel() == 1) {
            // If the player view has already finished this game, the duplicate result is ignored
            // and nothing below runs.
            if (mBinding.aGameWawagetTx.isFinishGame())
                return;
            mBinding.aGameWawagetTx.finishGame();
        }
        if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }
        playSound(successId);
        // Rooms without a red packet show the success dialog; otherwise the packet dialog jumps
        // straight to its result and the gain is added to the local balance.
        if (mRoomInfo.getRem_id() == 0) {//没有红包
            mDlgSuccess.setRoominfo(mRoomInfo).show();
        } else {
            if (mDlgRedPackage.isShowing()) {//如果红包弹窗正打开着则先关掉
                mDlgRedPackage.dismiss();
            }
            RedResultInfo redResultInfo = new RedResultInfo();
            redResultInfo.setGain(resultInfo.getRed_pack());
            mDlgRedPackage.goToResult(redResultInfo);//直接进入到结果展示页面
            mApp.getUserInfo().setBalance(mApp.getUserInfo().getBalance() + resultInfo.getRed_pack());
            upBalance();
        }
        // Clears the running state and notifies the host with the catch button id.
        setStart(false);
        if (mCallback != null) {
            mCallback.callback(R.id.a_game_do, 0);
        }
        isExitShow = false;
    }

    @Override
    public void onGameFail(ResultInfo resultInfo) {
        mRoomInfo.setWillProbability(resultInfo.getWillProbability());
        notifyPropertyChanged(40);
        if (resultInfo.getWillProbability() == 100) {
            setWillProbability(1);
            if (null != mDlgWillBe && isShowDlgWillBe) {
                mDlgWillBe.setWillNum(1);
            }
        }
        if (mRoomInfo.getUsedChannel() == 1) {
            if (mBinding.aGameWawagetTx.isFinishGame())
                return;
            mBinding.aGameWawagetTx.finishGame();
        }
        if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }
        playSound(failId);
        // Picks the replay prompt: the turn dialog in cumulative rooms, the will dialog in bing
        // rooms below 100, otherwise the plain fail dialog. Each dialog's callback can call
        // doStart to play again.
        if (mRoomInfo.getCumulative() == 1) {
            mDlgTurn.setRun().show();
        } else if (mRoomInfo.getBing() == 1 && mRoomInfo.getWillProbability() != 100) {
            mDlgWillBe.setRun().show();
        } else {
            mDlgFail.show();
        }
        setStart(false);
        if (mCallback != null) {
            mCallback.callback(R.id.a_game_do, 0);
        }
        isExitShow = false;
    }


    @Override
    public void onGameStart(ResultInfo resultInfo) {
        if (resultInfo == null || (resultInfo.getUid() == mApp.getUserInfo().getUid()) || mRoomInfo.getBing() != 1) {
            setIsShowPlayWillProbability(false);
        } else {
            setPlayWillProbability(resultInfo.getWillProbability());
            setIsShowPlayWillProbability(true);
        }
        onGameEnable(false, resultInfo);

    }

    @Override
    public void onGameEnd(ResultInfo resultInfo) {
        onGameEnable(true, resultInfo);
        if (resultInfo != null) {
            setIsShowPlayWillProbability(false);
            if (resultInfo.getStatus() == 1) {
                // On a win in a red packet room, the packet balance comes from the result. Other
                // players' wins open the packet dialog enabled, while the winner's own view only
                // refreshes user data.
                if (mRoomInfo.getRem_id() != 0) {
                    mRoomInfo.setM_balance(resultInfo.getRed_pack());
                    mDlgRedPackage.setRoomInfo(mRoomInfo);
                    if (resultInfo.getUid() != mApp.getUserInfo().getUid()) {
                        mDlgRedPackage.show();
                        mDlgRedPackage.setEnable(true);
                    } else {
                        mDlgRedPackage.updateUserinfo();
                    }
                    notifyPropertyChanged(23);
                }
                addMsg(null, formatResString(R.string.a_game_msg_suc, resultInfo.getNick_name()));
            } else {
                addMsg(null, formatResString(R.string.a_game_msg_fail, resultInfo.getNick_name()));
                //红包弹窗不可用
                if (mRoomInfo.getRem_id() != 0) {
                    // On a loss the packet balance is still refreshed, but the dialog is disabled.
                    mRoomInfo.setM_balance(resultInfo.getRed_pack());
                    mDlgRedPackage.setRoomInfo(mRoomInfo);
                    mDlgRedPackage.setEnable(false);
                    mDlgRedPackage.updateUserinfo();
                    notifyPropertyChanged(23);
                }
            }
        }
        if (mRoomInfo.getUsedChannel() == 1) {
        }
    }

    /**
     * Keeps the current player in step with the free flag. The player is set only when disabling
     * with a result; enabling, or a null result, clears it.
     */
    public void onGameEnable(boolean enable, ResultInfo resultInfo) {
        // Skips setEnable when nothing changes, so the dialogs and binding are not notified again.
        if (isEnable() != enable) {
            setEnable(enable);
        }
        if (mRoomInfo != null) {
            if (!enable && resultInfo != null) {
                mRoomInfo.setCur_player(resultInfo);
            } else {
                mRoomInfo.setCur_player(null);
            }
            notifyPropertyChanged(29);
            notifyPropertyChanged(33);
        }
    }

    @Override
    public void onUserIn(UserBaseInfo user) {
        if (mRoomInfo.getUsedChannel() == 1) {
            mBinding.aGameWawagetTx.updateRoomCount();
        }
        addDanmaku(user.getNickName() + "进入房间");
    }

    @Override
    public void onUserOut(UserBaseInfo user) {
        if (mRoomInfo.getUsedChannel() == 1) {
            mBinding.aGameWawagetTx.updateRoomCount();
        }
    }

    @Override
    public void onReceiveMsg(UserBaseInfo user, String msg) {
        // Chat from others goes through the same isKey filter as the user's own messages.
        if (GameActivity2.isKey(msg)) {
            addMsg(user.getNickName(), msg);
        }
    }

    @Override
    public void onRoomCountUpdate(long count) {
        if (mRoomInfo.getUsedChannel() == 1) {
            mRoomInfo.setCount(mUserList.size());
        }
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getTime() {
        return mTime;
    }

    @Bindable
    public long getGold() {
        return mRoomInfo != null && mRoomInfo.getVip() == 0 ? (mApp.getUserInfo().getGold() == 0 ? mApp.getUserInfo().getDiamonds() : mApp.getUserInfo().getGold()) : mApp.getUserInfo().getDiamonds();
    }

    @Bindable
    public Drawable getGoldIcon() {
        return ContextCompat.getDrawable(mContext, mRoomInfo != null && mRoomInfo.getVip() == 0 && mApp.getUserInfo().getGold() != 0 ? R.mipmap.me_gold_gold : R.mipmap.damend);
    }

    @Bindable
    public int getPlayWillProbabilityPro() {
        return playWillProbability;
    }

    public void setPlayWillProbability(int playWillProbability) {
        this.playWillProbability = playWillProbability;
        notifyPropertyChanged(21);
    }

    public void setIsShowPlayWillProbability(boolean isShowPlayWillProbability) {
        this.isShowPlayWillProbability = isShowPlayWillProbability;
        notifyPropertyChanged(14);
    }

    @Bindable
    public boolean getIsShowPlayWillProbability() {
        return isShowPlayWillProbability;
    }

    @Bindable
    public int getWillProbabilityPro() {
        return mRoomInfo == null ? 0 : mRoomInfo.getWillProbability();
    }

    @Bindable
    public String getRedPackage() {
        // Formats the room's packet balance with two decimals; for example 12.5 becomes "¥12.50".
        // It is empty without a room.
        return mRoomInfo != null ? String.format(Locale.getDefault(), "¥%.2f", mRoomInfo.getM_balance()) : "";
    }

    @Bindable
    public String getBalance() {
        return String.format(Locale.getDefault(), "¥%.2f", mApp.getUserInfo().getBalance());
    }

    public void upBalance() {
        // Only re-notifies the bindings; the values are read again through the getters.
        notifyPropertyChanged(3);
    }

    public void updateGold() {
        notifyPropertyChanged(12);
    }

    public void updateGoldIcon() {
        notifyPropertyChanged(13);
    }

    /**
     * Queues a white, shadowed scrolling item without a click priority. Its time is 1200 ms past
     * the view's current time, so it starts about 1.2 seconds later. Nothing is added when the
     * factory returns null or the view is absent.
     */
    private void addDanmaku(String text) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mBinding.aGameDanmaku == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = true;
        danmaku.setTime(mBinding.aGameDanmaku.getCurrentTime() + 1200);
        danmaku.textSize = getResources().getDimensionPixelSize(R.dimen.new_12px);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.BLACK;
        mBinding.aGameDanmaku.addDanmaku(danmaku);
    }

    @Bindable
    public boolean isCatchEnable() {
        return catchEnable;
    }

    public void setCatchEnable(boolean catchEnable) {
        this.catchEnable = catchEnable;
        notifyPropertyChanged(6);
    }

    private int loadSound(String sound, int res) {
        // Uses the downloaded file when it exists on disk; otherwise it loads the bundled raw
        // resource.
        return FileUtils.isFileExists(sound) ? mSoundPool.load(sound, 1) : mSoundPool.load(mContext, res, 1);
    }

    private void playSound(int id) {
        if (id != 0) {
            // Full left and right volume, priority 0, no loop, normal rate.
            mSoundPool.play(id, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status != 0) {
            if (sampleId == moveId) {
                moveId = soundPool.load(mContext, R.raw.move, 1);
                mApp.getBgmInfo().setMove_url("");
            } else if (sampleId == catchId) {
                catchId = soundPool.load(mContext, R.raw.catchs, 1);
                mApp.getBgmInfo().setCatch_url("");
            } else if (sampleId == failId) {
                failId = soundPool.load(mContext, R.raw.fail, 1);
                mApp.getBgmInfo().setFail_url("");
            } else if (sampleId == successId) {
                successId = soundPool.load(mContext, R.raw.success, 1);
                mApp.getBgmInfo().setSuccess_url("");
            } else if (sampleId == startId) {
                startId = soundPool.load(mContext, R.raw.start, 1);
                mApp.getBgmInfo().setStart_url("");
            }
            mApp.setBgmInfo(mApp.getBgmInfo());
        }
    }

    /**
     * Adds a chat line and scrolls to it. When the list passes 500 lines it keeps only the last
     * three: with 501 entries, indices 498, 499 and 500 survive. The list object is then replaced
     * in the adapter.
     */
    private void addMsg(String name, String msg) {
        mList.add(new ChatInfo(name, msg));
        mAdapterChat.notifyItemInserted(mList.size() - 1);
        if (mList.size() > 500) {
            List<ChatInfo> list = new ArrayList<>();
            for (int i = 3; i > 0; i--) {
                list.add(mList.get(mList.size() - i));
            }
            mList = list;
            mAdapterChat.setList(mList);
        }
        mBinding.aGameChatlist.scrollToPosition(mList.size() - 1);
        // Keeps the input dialog's view of the chat in step.
        mDlgInput.updateList();

        // Only named user messages become danmaku; system lines stay in the chat list.
        if (!TextUtils.isEmpty(name)) {
            addDanmaku(name + "：" + msg);
        }
    }

    @Bindable
    public int getShareGoldVisible() {
        // The share-gold badge stays visible until share_status becomes 1.
        return (mRoomInfo != null && mRoomInfo.getShare_status() != 1) ? VISIBLE : GONE;
    }

    public boolean isExitShow() {
        return isExitShow;
    }

    @Bindable
    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        // Set from the turn dialog; doStart multiplies the price by it in non-bing rooms.
        this.turn = turn;
        notifyPropertyChanged(32);
    }

    @Bindable
    public int getWillProbability() {
        return willProbability;
    }

    public void setWillProbability(int willProbability) {
        // Set from the will dialog and reset to 1 when a result reports 100; doStart multiplies
        // the price by it in bing rooms.
        this.willProbability = willProbability;
        notifyPropertyChanged(39);
    }

    @Bindable
    public String getThumb() {
        // Passes the current player's thumbnail, or an empty string when nobody plays, to
        // BaseView.getCosUrl with a 64px-based size.
        return BaseView.getCosUrl(mRoomInfo != null && mRoomInfo.getCur_player() != null ? mRoomInfo.getCur_player().getThumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_64px));
    }

    /**
     * The three strip avatars read entries 0, 1 and 2 of mUserList, each with an empty string when
     * that entry does not exist.
     */
    public String getThumbList0() {
        return BaseView.getCosUrl(!StringUtils.isEmptyList(mUserList) ? mUserList.get(0).getThumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_32px));
    }

    public String getThumbList1() {
        return BaseView.getCosUrl(!StringUtils.isEmptyList(mUserList) && mUserList.size() > 1 ? mUserList.get(1).getThumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_32px));
    }

    public String getThumbList2() {
        return BaseView.getCosUrl(!StringUtils.isEmptyList(mUserList) && mUserList.size() > 2 ? mUserList.get(2).getThumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_32px));
    }

}
