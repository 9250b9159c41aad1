/*
 * Binds a BlockGame view model to the block_game layout and keeps the layout's views in step with
 * it. The constructor maps the inflated views into fields, and setViewModel registers the model as
 * an observable under local field 0. Each change reported for that model sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads only
 * the model properties whose bits are set, derives texts, visibilities and the room price from
 * them, and writes them to the views. Callers get an instance through the static inflate and bind
 * methods, and bind accepts only a root view tagged "layout/block_game_0".
 */
package com.gallania.hot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.base.mvvm.MvvmUtil;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.view.block.BlockGame;
import com.gallania.hot.view.block.BlockTxPlayerView;
import com.gallania.hot.view.widget.ChildList;

import lib.frame.view.widget.WgShapeImageView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Holds the views of one block_game root and at most one BlockGame model; the 1 passed to the
 * super constructor is the number of observed local fields, which is the model registered under id
 * 0 in setViewModel.
 */
public class BlockGameBinding extends ViewDataBinding {
    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 42 to 49 for views that are found by id instead of by binding
     * tag; the constructor does not clear the tags of these views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView aGameChangeCamera;
    @NonNull
    public final ImageView aGameChat;
    @NonNull
    public final ChildList aGameChatlist;
    @NonNull
    public final ImageView aGameClose;
    @NonNull
    public final ConstraintLayout aGameControlorHolder;
    @NonNull
    public final DanmakuView aGameDanmaku;
    @NonNull
    public final ImageView aGameDetail;
    @NonNull
    public final ImageView aGameDo;
    @NonNull
    public final ImageView aGameDown;
    @NonNull
    public final View aGameGold;
    @NonNull
    public final ImageView aGameGoldIcon;
    /**
     * Shows the image from getThumb, loaded through MvvmUtil.imageLoader whenever bit 0x100 or a
     * full rebind is pending.
     */
    @NonNull
    public final WgShapeImageView aGameHeader;
    @NonNull
    public final ConstraintLayout aGameHolder;
    @NonNull
    public final ImageView aGameLeft;
    @NonNull
    public final TextView aGameNum;
    @NonNull
    public final ImageView aGameRedpackage;
    @NonNull
    public final TextView aGameRedpackagePrice;
    @NonNull
    public final ImageView aGameRight;
    @NonNull
    public final ImageView aGameShare;
    @NonNull
    public final ImageView aGameStart;
    @NonNull
    public final TextView aGameTime;
    @NonNull
    public final View aGameTurn;
    @NonNull
    public final ImageView aGameUp;
    /**
     * aGameVisitor1 shows thumbList2 and aGameVisitor3 shows thumbList0, so the three visitor
     * images run in reverse order of the list getters; each is GONE when its string is null or
     * empty.
     */
    @NonNull
    public final WgShapeImageView aGameVisitor1;
    @NonNull
    public final WgShapeImageView aGameVisitor2;
    @NonNull
    public final WgShapeImageView aGameVisitor3;
    @NonNull
    public final ImageView aGameWalle;
    @NonNull
    public final TextView aGameWallePrice;
    /**
     * Receives the view model as its WawaGetListener on every full rebind, or null when no model
     * is set.
     */
    @NonNull
    public final BlockTxPlayerView aGameWawagetTx;
    @NonNull
    public final View aGameWill;
    @NonNull
    public final ImageView ivWillDoubt;
    /**
     * The private views are written only by executeBindings, which sets their text or visibility
     * from the model.
     */
    @NonNull
    private final ImageView bingIcon1;
    @NonNull
    private final TextView willProbabilityText;
    @NonNull
    private final ImageView bingIcon2;
    @NonNull
    private final TextView goldText;
    @NonNull
    private final ImageView shareGoldIcon;
    @NonNull
    private final TextView willProgressText;
    @NonNull
    private final TextView playWillProgressText;
    @NonNull
    private final TextView redpackageLabel1;
    @NonNull
    private final TextView redpackageLabel2;
    @NonNull
    private final TextView timeText2;
    @NonNull
    private final ConstraintLayout timeLayout;
    @NonNull
    private final TextView roomPriceText;
    @NonNull
    private final ImageView cumulativeIcon1;
    @NonNull
    private final TextView turnCountText;
    @NonNull
    private final ImageView cumulativeIcon2;
    /**
     * Progress comes from getPlayWillProbabilityPro, and the bar is shown only while
     * getIsShowPlayWillProbability is true.
     */
    @NonNull
    public final ProgressBar playWillProgressbar;
    @NonNull
    public final TextView tvPlayWillProbability;
    @NonNull
    public final TextView tvWillProbability;
    @NonNull
    public final ProgressBar willProgressbar;
    /**
     * One bit per reason to rebind. Bits 0x1 to 0x10000 each stand for one model property, and
     * 0x20000 is set by invalidateAll. executeBindings adds higher bits, 0x40000 and up, to a
     * local copy only. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * May be null; every getter call in executeBindings checks for null first, and the views then
     * get their default values.
     */
    @Nullable
    private BlockGame mViewModel;

    static {
        // Fills the static id-to-slot map once per class load; slots 0 to 41 are left for views
        // found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_game_danmaku, 42);
        sViewsWithIds.put(R.id.a_game_change_camera, 43);
        sViewsWithIds.put(R.id.a_game_chatlist, 44);
        sViewsWithIds.put(R.id.a_game_gold, 45);
        sViewsWithIds.put(R.id.a_game_chat, 46);
        sViewsWithIds.put(R.id.a_game_share, 47);
        sViewsWithIds.put(R.id.a_game_detail, 48);
        sViewsWithIds.put(R.id.a_game_close, 49);
    }

    /**
     * Needs a root that bind or DataBindingUtil has already checked. The constructor fills every
     * view field and then schedules a full first binding.
     */
    public BlockGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Overwritten by invalidateAll at the end of this constructor, so only 0x20000 remains
        // pending.
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns an array of 50 views indexed by binding slot;
        // tagged views use the index from their tag, and the sViewsWithIds views use slots 42 to
        // 49.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        // Views taken from the id map keep their tags, whereas the tagged views below have their
        // tags cleared after they are read.
        this.aGameChangeCamera = (ImageView) bindings[43];
        this.aGameChat = (ImageView) bindings[46];
        this.aGameChatlist = (ChildList) bindings[44];
        this.aGameClose = (ImageView) bindings[49];
        this.aGameControlorHolder = (ConstraintLayout) bindings[2];
        // Clears the binding tag that mapBindings used to find this view, so it no longer holds
        // the layout marker.
        this.aGameControlorHolder.setTag(null);
        this.aGameDanmaku = (DanmakuView) bindings[42];
        this.aGameDetail = (ImageView) bindings[48];
        this.aGameDo = (ImageView) bindings[37];
        this.aGameDo.setTag(null);
        this.aGameDown = (ImageView) bindings[38];
        this.aGameDown.setTag(null);
        this.aGameGold = (View) bindings[45];
        this.aGameGoldIcon = (ImageView) bindings[13];
        this.aGameGoldIcon.setTag(null);
        this.aGameHeader = (WgShapeImageView) bindings[16];
        this.aGameHeader.setTag(null);
        // Slot 0 is the root from the "layout/block_game_0" tag, so this clears the root's plain
        // tag as well.
        this.aGameHolder = (ConstraintLayout) bindings[0];
        this.aGameHolder.setTag(null);
        this.aGameLeft = (ImageView) bindings[40];
        this.aGameLeft.setTag(null);
        this.aGameNum = (TextView) bindings[33];
        this.aGameNum.setTag(null);
        this.aGameRedpackage = (ImageView) bindings[24];
        this.aGameRedpackage.setTag(null);
        this.aGameRedpackagePrice = (TextView) bindings[26];
        this.aGameRedpackagePrice.setTag(null);
        this.aGameRight = (ImageView) bindings[41];
        this.aGameRight.setTag(null);
        this.aGameShare = (ImageView) bindings[47];
        this.aGameStart = (ImageView) bindings[3];
        this.aGameStart.setTag(null);
        this.aGameTime = (TextView) bindings[35];
        this.aGameTime.setTag(null);
        this.aGameTurn = (View) bindings[5];
        this.aGameTurn.setTag(null);
        this.aGameUp = (ImageView) bindings[39];
        this.aGameUp.setTag(null);
        this.aGameVisitor1 = (WgShapeImageView) bindings[30];
        this.aGameVisitor1.setTag(null);
        this.aGameVisitor2 = (WgShapeImageView) bindings[31];
        this.aGameVisitor2.setTag(null);
        this.aGameVisitor3 = (WgShapeImageView) bindings[32];
        this.aGameVisitor3.setTag(null);
        this.aGameWalle = (ImageView) bindings[27];
        this.aGameWalle.setTag(null);
        this.aGameWallePrice = (TextView) bindings[29];
        this.aGameWallePrice.setTag(null);
        this.aGameWawagetTx = (BlockTxPlayerView) bindings[1];
        this.aGameWawagetTx.setTag(null);
        this.aGameWill = (View) bindings[9];
        this.aGameWill.setTag(null);
        this.ivWillDoubt = (ImageView) bindings[17];
        this.ivWillDoubt.setTag(null);
        this.bingIcon1 = (ImageView) bindings[10];
        this.bingIcon1.setTag(null);
        this.willProbabilityText = (TextView) bindings[11];
        this.willProbabilityText.setTag(null);
        this.bingIcon2 = (ImageView) bindings[12];
        this.bingIcon2.setTag(null);
        this.goldText = (TextView) bindings[14];
        this.goldText.setTag(null);
        this.shareGoldIcon = (ImageView) bindings[15];
        this.shareGoldIcon.setTag(null);
        this.willProgressText = (TextView) bindings[19];
        this.willProgressText.setTag(null);
        this.playWillProgressText = (TextView) bindings[22];
        this.playWillProgressText.setTag(null);
        this.redpackageLabel1 = (TextView) bindings[25];
        this.redpackageLabel1.setTag(null);
        this.redpackageLabel2 = (TextView) bindings[28];
        this.redpackageLabel2.setTag(null);
        this.timeText2 = (TextView) bindings[34];
        this.timeText2.setTag(null);
        this.timeLayout = (ConstraintLayout) bindings[36];
        this.timeLayout.setTag(null);
        this.roomPriceText = (TextView) bindings[4];
        this.roomPriceText.setTag(null);
        this.cumulativeIcon1 = (ImageView) bindings[6];
        this.cumulativeIcon1.setTag(null);
        this.turnCountText = (TextView) bindings[7];
        this.turnCountText.setTag(null);
        this.cumulativeIcon2 = (ImageView) bindings[8];
        this.cumulativeIcon2.setTag(null);
        this.playWillProgressbar = (ProgressBar) bindings[21];
        this.playWillProgressbar.setTag(null);
        this.tvPlayWillProbability = (TextView) bindings[23];
        this.tvPlayWillProbability.setTag(null);
        this.tvWillProbability = (TextView) bindings[20];
        this.tvWillProbability.setTag(null);
        this.willProgressbar = (ProgressBar) bindings[18];
        this.willProgressbar.setTag(null);
        // Attaches this binding to the root view before the first rebind is requested.
        setRootTag(root);
        // Without this call the views would keep their layout defaults until the model first
        // reports a change.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x20000, not ORing it in. Every mask tested in
     * executeBindings includes 0x20000, so the next pass recomputes every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072;
        }
        requestRebind();
    }

    /**
     * True while any bit is still pending, which means between a change and the next
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 36 is accepted and routed to setViewModel, and the method returns true for
     * it; any other id is ignored and returns false. A variable that is not a BlockGame makes the
     * cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((BlockGame) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the observed model; passing null stops observation and leaves mViewModel null.
     */
    public void setViewModel(@Nullable BlockGame ViewModel) {
        // Unregisters any earlier model and registers this one under local field 0, so its later
        // change callbacks reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so replacing the model rebinds all views, listeners
            // included.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners of this binding that variable 36 changed before the rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public BlockGame getViewModel() {
        return this.mViewModel;
    }

    /**
     * Local field 0 is the only one registered, so any other id returns false and schedules
     * nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BlockGame) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a model property id into its dirty bit and returns true so the framework requests a
     * rebind. For example, id 28 sets 0x2, which drives only the isStart visibilities, and id 6
     * sets 0x10000, which drives only aGameDo.setEnabled.
     */
    private boolean onChangeViewModel(BlockGame ViewModel, int fieldId) {
        // Id 0 sets bit 0x1, the same bit setViewModel uses, so it rebinds every view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId != 6) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
    }

    /**
     * Runs on the framework's rebind pass after requestRebind, and does its work in two phases.
     * The first phase reads model values for each dirty mask; the second uses branch bits set
     * during the first phase to compute the price. It then writes only to the views whose masks
     * are dirty.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step, so a change reported while
        // views are being written sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are used when the model is null or its group is not dirty. Example: with
        // no model, count stays 0 and numText still formats 0, and the visitor thumbs are null and
        // so become GONE.
        String redPackage = null;
        boolean isBingOne = false;
        long count = 0;
        String priceText = null;
        int cumulativeVisibility = 0;
        int redpackageVisibility = 0;
        int shareGoldVisible = 0;
        int bing = 0;
        long mpriceTimesTurn = 0;
        String balance = null;
        Drawable goldIcon = null;
        int startVisibility = 0;
        int vip = 0;
        String thumb = null;
        int playWillProbabilityPro = 0;
        String numText = null;
        boolean isStart = false;
        int remId = 0;
        int thumbList1Visibility = 0;
        int turn = 0;
        String willProbabilityString = null;
        int controlHolderVisibility = 0;
        int willProbabilityPro = 0;
        String time = null;
        RoomInfo roomInfo = null;
        String goldString = null;
        boolean enable = false;
        BlockGame viewModel = this.mViewModel;
        int willProbability = 0;
        long gold = 0;
        String priceTemplate = null;
        String thumbList2 = null;
        String willProbabilityProString = null;
        int thumbList0Visibility = 0;
        String turnText = null;
        String thumbList0 = null;
        long mpriceTimesWillProbability = 0;
        int thumbList2Visibility = 0;
        int cumulative = 0;
        int bingVisibility = 0;
        boolean isShowPlayWillProbability = false;
        int playWillVisibility = 0;
        String thumbList1 = null;
        long mprice = 0;
        boolean catchEnable = false;
        String playWillProbabilityProString = null;
        // 0x3ffff covers the seventeen property bits plus 0x20000, so this first phase runs on any
        // pending reason to rebind.
        if ((0x3ffffL & dirtyFlags) != 0) {
            if ((0x21001L & dirtyFlags) != 0 && viewModel != null) {
                redPackage = viewModel.getRedPackage();
            }
            if ((0x24001L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    count = viewModel.getCount();
                }
                // The a_game_usernum format string must accept a Long argument. Example: a count
                // of 12 is passed as Long.valueOf(12).
                numText = String.format(this.aGameNum.getResources().getString(R.string.a_game_usernum), Long.valueOf(count));
            }
            if ((0x20081L & dirtyFlags) != 0 && viewModel != null) {
                shareGoldVisible = viewModel.getShareGoldVisible();
            }
            if ((0x22001L & dirtyFlags) != 0 && viewModel != null) {
                balance = viewModel.getBalance();
            }
            if ((0x20021L & dirtyFlags) != 0 && viewModel != null) {
                goldIcon = viewModel.getGoldIcon();
            }
            if ((0x20101L & dirtyFlags) != 0 && viewModel != null) {
                thumb = viewModel.getThumb();
            }
            if ((0x20401L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    playWillProbabilityPro = viewModel.getPlayWillProbabilityPro();
                }
                // Produces text such as "75%" for 75; the same int also sets the bar's progress
                // further down.
                playWillProbabilityProString = new StringBuilder().append(playWillProbabilityPro).append("%").toString();
            }
            if ((0x20003L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    isStart = viewModel.isStart();
                }
                // The bits ORed into the local dirtyFlags here record which branch was taken. None
                // of 0x400000 to 0x8000000 is tested later in this method.
                if ((0x20003L & dirtyFlags) != 0) {
                    if (isStart) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x4000000L;
                    }
                }
                // Started: aGameTime, timeText2 and timeLayout are VISIBLE and the control holder
                // is INVISIBLE, which keeps its layout space. Not started: those three are GONE
                // and the holder is VISIBLE.
                if (isStart) {
                    startVisibility = View.VISIBLE;
                } else {
                    startVisibility = View.GONE;
                }
                if (isStart) {
                    controlHolderVisibility = View.INVISIBLE;
                } else {
                    controlHolderVisibility = View.VISIBLE;
                }
            }
            if ((0x20011L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    turn = viewModel.getTurn();
                }
                // Turn 3 gives "x3"; with no model it gives "x0".
                turnText = new StringBuilder().append("x").append(turn).toString();
            }
            if ((0x20201L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    willProbabilityPro = viewModel.getWillProbabilityPro();
                }
                willProbabilityProString = new StringBuilder().append(willProbabilityPro).append("%").toString();
            }
            if ((0x28001L & dirtyFlags) != 0 && viewModel != null) {
                time = viewModel.getTime();
            }
            // Mask 0x20019 reacts to a model change, to a turn or will-probability change, and to
            // a full rebind. These are the inputs of the room price text.
            if ((0x20019L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    roomInfo = viewModel.getRoomInfo();
                }
                // A null RoomInfo leaves bing and vip at 0, so the non-bing branch and the
                // a_game_price template are chosen.
                if (roomInfo != null) {
                    bing = roomInfo.getBing();
                    vip = roomInfo.getVip();
                }
                isBingOne = bing == 1;
                boolean vipZero = vip == 0;
                if ((0x20019L & dirtyFlags) != 0) {
                    if (isBingOne) {
                        // 0x200000000 and 0x100000000 are the only branch bits read later; they
                        // decide whether phase two multiplies mprice by willProbability or by
                        // turn.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((0x20001L & dirtyFlags) != 0) {
                    if (isBingOne) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((0x20019L & dirtyFlags) != 0) {
                    if (vipZero) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((0x20001L & dirtyFlags) != 0) {
                    if (isBingOne) {
                        bingVisibility = View.VISIBLE;
                    } else {
                        bingVisibility = View.GONE;
                    }
                }
                // vip 0 selects a_game_price and any other vip selects a_game_price_z; either
                // template must take one long argument.
                if (vipZero) {
                    priceTemplate = this.roomPriceText.getResources().getString(R.string.a_game_price);
                } else {
                    priceTemplate = this.roomPriceText.getResources().getString(R.string.a_game_price_z);
                }
                // rem_id, cumulative and the bing visibility are refreshed only on bit 0x1 or
                // 0x20000. A change inside RoomInfo that the model does not report as id 0 leaves
                // these visibilities as they were.
                if ((0x20001L & dirtyFlags) != 0) {
                    if (roomInfo != null) {
                        remId = roomInfo.getRem_id();
                        cumulative = roomInfo.getCumulative();
                    }
                    boolean remIdZero = remId == 0;
                    boolean cumulativeOne = cumulative == 1;
                    if ((0x20001L & dirtyFlags) != 0) {
                        if (remIdZero) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((0x20001L & dirtyFlags) != 0) {
                        if (cumulativeOne) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    // rem_id 0 hides the red package views with INVISIBLE, keeping their space;
                    // cumulative 1 shows the turn views, and any other value hides them with
                    // INVISIBLE.
                    if (remIdZero) {
                        redpackageVisibility = View.INVISIBLE;
                    } else {
                        redpackageVisibility = View.VISIBLE;
                    }
                    if (cumulativeOne) {
                        cumulativeVisibility = View.VISIBLE;
                    } else {
                        cumulativeVisibility = View.INVISIBLE;
                    }
                }
            }
            if ((0x20005L & dirtyFlags) != 0 && viewModel != null) {
                enable = viewModel.isEnable();
            }
            if ((0x20009L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    willProbability = viewModel.getWillProbability();
                }
                willProbabilityString = new StringBuilder().append(willProbability).append("%").toString();
            }
            if ((0x20041L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    gold = viewModel.getGold();
                }
                goldString = String.valueOf(gold);
            }
            // Like rem_id, the three thumb strings are read only when the whole model is dirty.
            if ((0x20001L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    thumbList2 = viewModel.getThumbList2();
                    thumbList0 = viewModel.getThumbList0();
                    thumbList1 = viewModel.getThumbList1();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing thumb makes its visitor
                // image GONE.
                boolean thumbList2Empty = TextUtils.isEmpty(thumbList2);
                boolean thumbList0Empty = TextUtils.isEmpty(thumbList0);
                boolean thumbList1Empty = TextUtils.isEmpty(thumbList1);
                if ((0x20001L & dirtyFlags) != 0) {
                    if (thumbList2Empty) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((0x20001L & dirtyFlags) != 0) {
                    if (thumbList0Empty) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((0x20001L & dirtyFlags) != 0) {
                    if (thumbList1Empty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if (thumbList2Empty) {
                    thumbList2Visibility = View.GONE;
                } else {
                    thumbList2Visibility = View.VISIBLE;
                }
                if (thumbList0Empty) {
                    thumbList0Visibility = View.GONE;
                } else {
                    thumbList0Visibility = View.VISIBLE;
                }
                if (thumbList1Empty) {
                    thumbList1Visibility = View.GONE;
                } else {
                    thumbList1Visibility = View.VISIBLE;
                }
            }
            if ((0x20801L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    isShowPlayWillProbability = viewModel.getIsShowPlayWillProbability();
                }
                if ((0x20801L & dirtyFlags) != 0) {
                    if (isShowPlayWillProbability) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // The play-will progress text, bar and label share this one flag: VISIBLE when
                // true, GONE when false.
                if (isShowPlayWillProbability) {
                    playWillVisibility = View.VISIBLE;
                } else {
                    playWillVisibility = View.GONE;
                }
            }
            // Bit 0x10000 (property id 6) or a full rebind re-reads isCatchEnable.
            if ((0x30001L & dirtyFlags) != 0 && viewModel != null) {
                catchEnable = viewModel.isCatchEnable();
            }
        }
        // Phase two needs no model bits, only the branch bit chosen from bing. It re-reads turn or
        // willProbability, because the first-phase read may have been skipped when that property's
        // own bit was clean.
        if ((0x100000000L & dirtyFlags) != 0 && viewModel != null) {
            turn = viewModel.getTurn();
        }
        if ((0x200000000L & dirtyFlags) != 0 && viewModel != null) {
            willProbability = viewModel.getWillProbability();
        }
        if ((0x300000000L & dirtyFlags) != 0) {
            // roomInfo is the value read in the 0x20019 block; if that block did not run, it is
            // still null and mprice stays 0.
            if (roomInfo != null) {
                mprice = roomInfo.getMprice();
            }
            if ((0x100000000L & dirtyFlags) != 0) {
                // Example: mprice 5 with turn 3 gives 15; a bing room with mprice 5 and
                // willProbability 40 gives 200. Both are long products of ints.
                mpriceTimesTurn = mprice * turn;
            }
            if ((0x200000000L & dirtyFlags) != 0) {
                mpriceTimesWillProbability = mprice * willProbability;
            }
        }
        if ((0x20019L & dirtyFlags) != 0) {
            // bing rooms are priced by the will probability, others by the turn count
            long price;
            if (isBingOne) {
                price = mpriceTimesWillProbability;
            } else {
                price = mpriceTimesTurn;
            }
            // Example: price 15 is passed as Long.valueOf(15) to whichever template vip selected;
            // with no RoomInfo the text shows 0.
            priceText = String.format(priceTemplate, Long.valueOf(price));
        }
        if ((0x20003L & dirtyFlags) != 0) {
            // Applies the isStart visibilities; when the model is null, isStart defaults to false,
            // so the controls show and the timer views are GONE.
            this.aGameControlorHolder.setVisibility(controlHolderVisibility);
            this.aGameTime.setVisibility(startVisibility);
            this.timeText2.setVisibility(startVisibility);
            this.timeLayout.setVisibility(startVisibility);
        }
        if ((0x30001L & dirtyFlags) != 0) {
            // Enables the catch button only from isCatchEnable, separately from aGameStart, which
            // follows isEnable.
            this.aGameDo.setEnabled(catchEnable);
        }
        if ((0x20001L & dirtyFlags) != 0) {
            // The model itself is the touch listener for the four direction buttons. With a null
            // model, null is passed, which removes any listener set before.
            this.aGameDown.setOnTouchListener(viewModel);
            this.aGameLeft.setOnTouchListener(viewModel);
            // The same redpackageVisibility drives the red package icon, its price, the walle icon
            // and price, and both labels, so all six appear or hide together.
            this.aGameRedpackage.setVisibility(redpackageVisibility);
            this.aGameRedpackagePrice.setVisibility(redpackageVisibility);
            this.aGameRight.setOnTouchListener(viewModel);
            this.aGameTurn.setVisibility(cumulativeVisibility);
            this.aGameUp.setOnTouchListener(viewModel);
            MvvmUtil.imageLoader(this.aGameVisitor1, thumbList2);
            this.aGameVisitor1.setVisibility(thumbList2Visibility);
            MvvmUtil.imageLoader(this.aGameVisitor2, thumbList1);
            this.aGameVisitor2.setVisibility(thumbList1Visibility);
            MvvmUtil.imageLoader(this.aGameVisitor3, thumbList0);
            this.aGameVisitor3.setVisibility(thumbList0Visibility);
            this.aGameWalle.setVisibility(redpackageVisibility);
            this.aGameWallePrice.setVisibility(redpackageVisibility);
            this.aGameWawagetTx.setWawaGetListener(viewModel);
            // bingVisibility is VISIBLE only for bing 1 and GONE otherwise, and it drives every
            // view of the will-probability group, bar and doubt icon included.
            this.aGameWill.setVisibility(bingVisibility);
            this.ivWillDoubt.setVisibility(bingVisibility);
            this.bingIcon1.setVisibility(bingVisibility);
            this.willProbabilityText.setVisibility(bingVisibility);
            this.bingIcon2.setVisibility(bingVisibility);
            this.willProgressText.setVisibility(bingVisibility);
            this.redpackageLabel1.setVisibility(redpackageVisibility);
            this.redpackageLabel2.setVisibility(redpackageVisibility);
            this.cumulativeIcon1.setVisibility(cumulativeVisibility);
            this.turnCountText.setVisibility(cumulativeVisibility);
            this.cumulativeIcon2.setVisibility(cumulativeVisibility);
            this.tvWillProbability.setVisibility(bingVisibility);
            this.willProgressbar.setVisibility(bingVisibility);
        }
        if ((0x20021L & dirtyFlags) != 0) {
            // The drawable from getGoldIcon is set as is; a null drawable clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.aGameGoldIcon, goldIcon);
        }
        if ((0x20101L & dirtyFlags) != 0) {
            MvvmUtil.imageLoader(this.aGameHeader, thumb);
        }
        if ((0x24001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.aGameNum, numText);
        }
        if ((0x21001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.aGameRedpackagePrice, redPackage);
        }
        if ((0x20005L & dirtyFlags) != 0) {
            this.aGameStart.setEnabled(enable);
        }
        if ((0x28001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.aGameTime, time);
            TextViewBindingAdapter.setText(this.timeText2, time);
        }
        if ((0x22001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.aGameWallePrice, balance);
        }
        if ((0x20009L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.willProbabilityText, willProbabilityString);
        }
        if ((0x20041L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.goldText, goldString);
        }
        if ((0x20081L & dirtyFlags) != 0) {
            this.shareGoldIcon.setVisibility(shareGoldVisible);
        }
        if ((0x20201L & dirtyFlags) != 0) {
            // The bar and its "NN%" text share willProbabilityPro, so they always show the same
            // number.
            TextViewBindingAdapter.setText(this.willProgressText, willProbabilityProString);
            this.willProgressbar.setProgress(willProbabilityPro);
        }
        if ((0x20401L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.playWillProgressText, playWillProbabilityProString);
            this.playWillProgressbar.setProgress(playWillProbabilityPro);
        }
        if ((0x20801L & dirtyFlags) != 0) {
            // Visibility is written under its own mask 0x20801, separately from progress, so a
            // change to the flag alone does not reset the bar's value.
            this.playWillProgressText.setVisibility(playWillVisibility);
            this.playWillProgressbar.setVisibility(playWillVisibility);
            this.tvPlayWillProbability.setVisibility(playWillVisibility);
        }
        if ((0x20019L & dirtyFlags) != 0) {
            // Written whenever any price input is dirty, so the text always reflects the current
            // bing, vip, mprice, turn and will probability together.
            TextViewBindingAdapter.setText(this.roomPriceText, priceText);
        }
        if ((0x20011L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.turnCountText, turnText);
        }
    }

    /**
     * Inflates block_game with the default binding component.
     */
    @NonNull
    public static BlockGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlockGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds this binding from the layout and can attach the root to
        // the parent when attachToRoot is true.
        return (BlockGameBinding) DataBindingUtil.inflate(inflater, R.layout.block_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BlockGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so layout parameters that need a parent are not applied, then
     * binds through the tag check in bind.
     */
    @NonNull
    public static BlockGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.block_game, null, false), bindingComponent);
    }

    @NonNull
    public static BlockGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for an already inflated block_game root view.
     */
    @NonNull
    public static BlockGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the plain tag of the root, slot 0, so this check accepts only a
        // root whose tag has not yet been cleared by this class.
        if ("layout/block_game_0".equals(view.getTag())) {
            return new BlockGameBinding(bindingComponent, view);
        }
        // Any other view, or a root already bound here, fails with a RuntimeException that
        // includes the tag it found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
