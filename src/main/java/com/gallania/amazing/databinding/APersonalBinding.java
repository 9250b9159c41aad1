/*
 * Connects the personal-page layout to a PersonalActivity view model, keeping its user stats,
 * avatar and pull-to-refresh state on screen. The constructor finds every view once and then
 * forces a full first bind. Changes reach the class in three ways: setViewModel, observed property
 * changes routed through onFieldChange, and the swipe layout's own refresh gesture through an
 * inverse listener. Each of these ORs a bit into mDirtyFlags under the object lock.
 * executeBindings later takes and clears those bits, and reapplies only the view groups whose bits
 * are set. The static inflate and bind methods are the only ways to create an instance.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.gallania.amazing.view.widget.WgBackActionBar;

import lib.frame.view.widget.WgShapeImageView;

/**
 * All mutable state, mViewModel and mDirtyFlags, is shared between setters, change callbacks and
 * executeBindings. Every access to mDirtyFlags goes through synchronized(this).
 */
public class APersonalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 12 to 34 of the bindings array that mapBindings fills. These are
     * views with an id but no bound expression, so they are found by id and never written by
     * executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_personal_div, 12);
        sViewsWithIds.put(R.id.a_personal_div2, 13);
        sViewsWithIds.put(R.id.a_personal_wawa_bg, 14);
        sViewsWithIds.put(R.id.a_personal_gold_bg, 15);
        sViewsWithIds.put(R.id.a_personal_deamend_bg, 16);
        sViewsWithIds.put(R.id.a_personal_gold_icon, 17);
        sViewsWithIds.put(R.id.a_personal_gold_title, 18);
        sViewsWithIds.put(R.id.a_personal_wawa_icon, 19);
        sViewsWithIds.put(R.id.a_personal_wawa_title, 20);
        sViewsWithIds.put(R.id.a_personal_deamend_icon, 21);
        sViewsWithIds.put(R.id.a_personal_deamend_title, 22);
        sViewsWithIds.put(R.id.lin_top_bg, 23);
        sViewsWithIds.put(R.id.a_personal_charge, 24);
        sViewsWithIds.put(R.id.a_personal_help_pay, 25);
        sViewsWithIds.put(R.id.a_personal_order, 26);
        sViewsWithIds.put(R.id.a_personal_invite, 27);
        sViewsWithIds.put(R.id.a_personal_code, 28);
        sViewsWithIds.put(R.id.lin_bottom_bg, 29);
        sViewsWithIds.put(R.id.a_personal_sign, 30);
        sViewsWithIds.put(R.id.a_personal_address, 31);
        sViewsWithIds.put(R.id.a_personal_about, 32);
        sViewsWithIds.put(R.id.a_personal_logout, 33);
        sViewsWithIds.put(R.id.a_personal_actionbar, 34);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout aPersonalAbout;
    @NonNull
    public final WgBackActionBar aPersonalActionbar;
    @NonNull
    public final android.widget.LinearLayout aPersonalAddress;
    @NonNull
    public final android.widget.LinearLayout aPersonalCharge;
    @NonNull
    public final android.widget.LinearLayout aPersonalCode;
    @NonNull
    public final android.view.View aPersonalDeamendBg;
    @NonNull
    public final android.widget.ImageView aPersonalDeamendIcon;
    @NonNull
    public final android.widget.TextView aPersonalDeamendNum;
    @NonNull
    public final android.widget.TextView aPersonalDeamendTitle;
    @NonNull
    public final android.view.View aPersonalDiv;
    @NonNull
    public final android.view.View aPersonalDiv2;
    @NonNull
    public final android.view.View aPersonalGoldBg;
    @NonNull
    public final android.widget.ImageView aPersonalGoldIcon;
    @NonNull
    public final android.widget.TextView aPersonalGoldNum;
    @NonNull
    public final android.widget.TextView aPersonalGoldTitle;
    @NonNull
    public final WgShapeImageView aPersonalHeader;
    @NonNull
    public final android.widget.LinearLayout aPersonalHelpPay;
    @NonNull
    public final android.widget.TextView aPersonalId;
    @NonNull
    public final android.widget.LinearLayout aPersonalInvite;
    @NonNull
    public final android.widget.TextView aPersonalLogout;
    @NonNull
    public final android.widget.TextView aPersonalName;
    @NonNull
    public final android.widget.LinearLayout aPersonalOrder;
    @NonNull
    public final android.widget.LinearLayout aPersonalRed;
    @NonNull
    public final SwipeRefreshLayout aPersonalRefresh;
    @NonNull
    public final android.widget.LinearLayout aPersonalSign;
    @NonNull
    public final android.view.View aPersonalWawaBg;
    @NonNull
    public final android.widget.ImageView aPersonalWawaIcon;
    @NonNull
    public final android.widget.TextView aPersonalWawaNum;
    @NonNull
    public final android.widget.LinearLayout aPersonalWawaStatus;
    @NonNull
    public final android.widget.TextView aPersonalWawaTitle;
    @NonNull
    public final android.widget.LinearLayout linBottomBg;
    @NonNull
    public final android.widget.LinearLayout linTopBg;
    @Nullable
    private PersonalActivity mViewModel;
    /**
     * Root RelativeLayout, slot 0 of the bindings array; only held here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound to the same deposit visibility as aPersonalRed.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Bound to the same visibility as aPersonalWawaStatus, so both show or hide together.
     */
    @NonNull
    private final android.view.View mboundView9;
    // Inverse Binding Event Handlers
        private android.databinding.InverseBindingListener aPersonalRefreshrefreshingAttrChanged = new android.databinding.InverseBindingListener() {
            // Runs when the swipe layout changes its refreshing state. It reads the state back
            // from the view and writes it into the view model, so the view model's flag follows
            // the user's gesture.
            @Override
            public void onChange() {
                // Inverse of viewModel.isRefreshing
                //         is viewModel.setIsRefreshing((boolean) callbackArg_0)
                boolean isRefreshingViewModel = MvvmUtil.isRefreshing(aPersonalRefresh);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PersonalActivity viewModel = mViewModel;

                // If no view model is set, the view's new state is dropped instead of causing an
                // exception.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setIsRefreshing(((boolean) (isRefreshingViewModel)));
                }
            }
        };
    // State
    private long mDirtyFlags = -1L;

    /**
     * Slots 0 to 11 hold views whose content executeBindings writes, and their tags are set to
     * null after lookup. Slots 12 to 34 come from sViewsWithIds. The final invalidateAll makes the
     * first pass apply every expression.
     */
    public APersonalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects. It matches the single registration slot 0 that
        // setViewModel uses.
        super(bindingComponent, root, 1);
        // 35 is the total number of slots, 0 through 34, that the casts below index into.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.aPersonalAbout = (android.widget.LinearLayout) bindings[32];
        this.aPersonalActionbar = (WgBackActionBar) bindings[34];
        this.aPersonalAddress = (android.widget.LinearLayout) bindings[31];
        this.aPersonalCharge = (android.widget.LinearLayout) bindings[24];
        this.aPersonalCode = (android.widget.LinearLayout) bindings[28];
        this.aPersonalDeamendBg = (android.view.View) bindings[16];
        this.aPersonalDeamendIcon = (android.widget.ImageView) bindings[21];
        this.aPersonalDeamendNum = (android.widget.TextView) bindings[7];
        this.aPersonalDeamendNum.setTag(null);
        this.aPersonalDeamendTitle = (android.widget.TextView) bindings[22];
        this.aPersonalDiv = (android.view.View) bindings[12];
        this.aPersonalDiv2 = (android.view.View) bindings[13];
        this.aPersonalGoldBg = (android.view.View) bindings[15];
        this.aPersonalGoldIcon = (android.widget.ImageView) bindings[17];
        this.aPersonalGoldNum = (android.widget.TextView) bindings[5];
        this.aPersonalGoldNum.setTag(null);
        this.aPersonalGoldTitle = (android.widget.TextView) bindings[18];
        this.aPersonalHeader = (WgShapeImageView) bindings[2];
        this.aPersonalHeader.setTag(null);
        this.aPersonalHelpPay = (android.widget.LinearLayout) bindings[25];
        this.aPersonalId = (android.widget.TextView) bindings[4];
        this.aPersonalId.setTag(null);
        this.aPersonalInvite = (android.widget.LinearLayout) bindings[27];
        this.aPersonalLogout = (android.widget.TextView) bindings[33];
        this.aPersonalName = (android.widget.TextView) bindings[3];
        this.aPersonalName.setTag(null);
        this.aPersonalOrder = (android.widget.LinearLayout) bindings[26];
        this.aPersonalRed = (android.widget.LinearLayout) bindings[10];
        this.aPersonalRed.setTag(null);
        this.aPersonalRefresh = (SwipeRefreshLayout) bindings[1];
        this.aPersonalRefresh.setTag(null);
        this.aPersonalSign = (android.widget.LinearLayout) bindings[30];
        this.aPersonalWawaBg = (android.view.View) bindings[14];
        this.aPersonalWawaIcon = (android.widget.ImageView) bindings[19];
        this.aPersonalWawaNum = (android.widget.TextView) bindings[6];
        this.aPersonalWawaNum.setTag(null);
        this.aPersonalWawaStatus = (android.widget.LinearLayout) bindings[8];
        this.aPersonalWawaStatus.setTag(null);
        this.aPersonalWawaTitle = (android.widget.TextView) bindings[20];
        this.linBottomBg = (android.widget.LinearLayout) bindings[29];
        this.linTopBg = (android.widget.LinearLayout) bindings[23];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than ORing it in. The 0x9, 0xb and 0xd masks in executeBindings all
     * include 0x8, so every view group is rebound on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any change since the last executeBindings is still waiting. Only the flag word is
     * checked, under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 34 is accepted, the same id setViewModel announces. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            // The cast throws ClassCastException if a non-PersonalActivity object is passed with
            // id 34.
            setViewModel((PersonalActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering in slot 0 moves observation from any earlier view model to this one, so its
     * property changes arrive at onFieldChange with localFieldId 0. Bit 0x1 is included in all
     * three masks, so a new view model rebinds everything.
     */
    public void setViewModel(@Nullable PersonalActivity ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public PersonalActivity getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the only registration, so any other slot returns false. Returning true tells the
     * data binding base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PersonalActivity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the view model's changed property id to a dirty bit. Id 0 (all properties) sets 0x1. Id
     * 21 sets 0x2, which only mask 0xb contains, so only the refreshing state is reapplied. Id 33
     * sets 0x4, which only mask 0xd contains, so only the user info views are rebuilt. Other ids
     * return false and cause no rebind.
     */
    private boolean onChangeViewModel(PersonalActivity ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a change with id 21 leaves dirtyFlags at 0x2. Then 0x2 & 0xd and 0x2 & 0x9 are both
     * 0, while 0x2 & 0xb is not, so only MvvmUtil.setRefreshing runs and the text views are left
     * alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long viewmodelUserinfoDiamonds = 0;
        long viewmodelUserinfoGold = 0;
        boolean viewmodelIsRefreshing = false;
        java.lang.String viewmodelUserinfoDiamondsViewString = null;
        java.lang.String viewmodelUserinfoWawanumViewString = null;
        boolean viewmodelUserinfoIsHasWaInt11 = false;
        boolean viewmodelUserinfoIsDepositInt20 = false;
        int viewmodelUserinfoWawanum = 0;
        java.lang.String viewmodelUserinfoGoldViewString = null;
        int viewmodelUserinfoIsHasWa = 0;
        java.lang.String viewmodelUserinfoNickName = null;
        int viewmodelUserinfoIsDeposit = 0;
        int viewmodelUserinfoIsDepositVisibility = 0;
        java.lang.String aPersonalIdAndroidStringAPersonalIdViewmodelUserinfoUid = null;
        long viewmodelUserinfoUid = 0;
        int[] viewmodelRefreshColor = null;
        int viewmodelUserinfoIsHasWaVisibility = 0;
        java.lang.String viewModelThumb = null;
        com.gallania.amazing.page.activity.personal.PersonalActivity viewModel = mViewModel;

        // 0xf is the union of all four change bits. If none is set, nothing is read from the view
        // model.
        if ((dirtyFlags & 0xfL) != 0) {


                // The defaults above are kept when the view model or its userinfo is null. The
                // counts then show as "0", the name is null, and both visibilities become GONE
                // because 0 is not equal to 1.
                if ((dirtyFlags & 0xdL) != 0) {
                    com.gallania.amazing.bean.UserInfo viewModelUserinfo = null;
                    if (viewModel != null) {
                        // read viewModel.userinfo
                        viewModelUserinfo = viewModel.getUserinfo();
                    }

                    if (viewModelUserinfo != null) {
                        // read viewModel.userinfo.diamonds
                        viewmodelUserinfoDiamonds = viewModelUserinfo.getDiamonds();
                        // read viewModel.userinfo.isHasWa
                        viewmodelUserinfoIsHasWa = viewModelUserinfo.getIsHasWa();
                        // read viewModel.userinfo.wawanum
                        viewmodelUserinfoWawanum = viewModelUserinfo.getWawanum();
                        // read viewModel.userinfo.gold
                        viewmodelUserinfoGold = viewModelUserinfo.getGold();
                        // read viewModel.userinfo.nick_name
                        viewmodelUserinfoNickName = viewModelUserinfo.getNick_name();
                        // read viewModel.userinfo.is_deposit
                        viewmodelUserinfoIsDeposit = viewModelUserinfo.getIs_deposit();
                        // read viewModel.userinfo.uid
                        viewmodelUserinfoUid = viewModelUserinfo.getUid();
                    }


                    // read String.valueOf(viewModel.userinfo.diamonds)
                    viewmodelUserinfoDiamondsViewString = java.lang.String.valueOf(viewmodelUserinfoDiamonds);
                    // read viewModel.userinfo.isHasWa == 1
                    viewmodelUserinfoIsHasWaInt11 = (viewmodelUserinfoIsHasWa) == (1);
                    // read String.valueOf(viewModel.userinfo.wawanum)
                    viewmodelUserinfoWawanumViewString = java.lang.String.valueOf(viewmodelUserinfoWawanum);
                    // read String.valueOf(viewModel.userinfo.gold)
                    viewmodelUserinfoGoldViewString = java.lang.String.valueOf(viewmodelUserinfoGold);
                    // read viewModel.userinfo.is_deposit == 1
                    viewmodelUserinfoIsDepositInt20 = (viewmodelUserinfoIsDeposit) == (1);
                    // read String.format(@string/a_personal_id, viewModel.userinfo.uid)
                    aPersonalIdAndroidStringAPersonalIdViewmodelUserinfoUid = java.lang.String.format(aPersonalId.getResources().getString(R.string.a_personal_id), viewmodelUserinfoUid);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewmodelUserinfoIsHasWaInt11) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewmodelUserinfoIsDepositInt20) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.userinfo.isHasWa == 1 ? View.VISIBLE : View.GONE
                    viewmodelUserinfoIsHasWaVisibility = (viewmodelUserinfoIsHasWaInt11) ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.userinfo.is_deposit == 1 ? View.VISIBLE : View.GONE
                    viewmodelUserinfoIsDepositVisibility = (viewmodelUserinfoIsDepositInt20) ? (View.VISIBLE) : (View.GONE);
                }
                // The refreshing flag is read when the view model is replaced, on a full refresh,
                // or on a property change with id 21.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewmodelIsRefreshing = viewModel.isRefreshing();
                    }
                }
                // Colors, thumbnail and refresh listener depend only on the view model itself, so
                // they are refreshed only for bits 0x1 and 0x8.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshColor
                        viewmodelRefreshColor = viewModel.getRefreshColor();
                        // read viewModel.thumb
                        viewModelThumb = viewModel.getThumb();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.aPersonalDeamendNum, viewmodelUserinfoDiamondsViewString);
            TextViewBindingAdapter.setText(this.aPersonalGoldNum, viewmodelUserinfoGoldViewString);
            // The id text comes from String.format applied to the a_personal_id string resource
            // with the uid, which is 0 when userinfo is null.
            TextViewBindingAdapter.setText(this.aPersonalId, aPersonalIdAndroidStringAPersonalIdViewmodelUserinfoUid);
            TextViewBindingAdapter.setText(this.aPersonalName, viewmodelUserinfoNickName);
            this.aPersonalRed.setVisibility(viewmodelUserinfoIsDepositVisibility);
            TextViewBindingAdapter.setText(this.aPersonalWawaNum, viewmodelUserinfoWawanumViewString);
            this.aPersonalWawaStatus.setVisibility(viewmodelUserinfoIsHasWaVisibility);
            this.mboundView11.setVisibility(viewmodelUserinfoIsDepositVisibility);
            this.mboundView9.setVisibility(viewmodelUserinfoIsHasWaVisibility);
        }
        // The avatar, the color scheme and the inverse refresh listener are handed to the view
        // again only when the view model itself may have changed.
        if ((dirtyFlags & 0x9L) != 0) {
            MvvmUtil.imageLoader(this.aPersonalHeader, viewModelThumb);
            this.aPersonalRefresh.setColorSchemeResources(viewmodelRefreshColor);
            MvvmUtil.setOnRefreshListener(this.aPersonalRefresh, viewModel, aPersonalRefreshrefreshingAttrChanged);
        }
        // Kept separate from the 0x9 block so that a refreshing change with id 21 updates the
        // spinner without reloading the avatar.
        if ((dirtyFlags & 0xbL) != 0) {
            MvvmUtil.setRefreshing(this.aPersonalRefresh, viewmodelIsRefreshing);
        }
    }
    /**
     * Inflates layout a_personal through DataBindingUtil with the default binding component. The
     * root and attachToRoot arguments pass through unchanged.
     */
    @NonNull
    public static APersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static APersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<APersonalBinding>inflate(inflater, R.layout.a_personal, root, attachToRoot, bindingComponent);
    }
    /**
     * Variant without a parent. The layout is inflated with a null parent and then passed to bind.
     */
    @NonNull
    public static APersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static APersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_personal, null, false), bindingComponent);
    }
    @NonNull
    public static APersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not exactly "layout/a_personal_0", including a null tag. A
     * RuntimeException is thrown before any binding is made.
     */
    @NonNull
    public static APersonalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/a_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new APersonalBinding(bindingComponent, view);
    }
}
