/*
 * Binds one list row to an ItemRedRecord view model, turning its position, total, background and
 * info record into the row's amount, title, time, code text and two visibilities. Setting a view
 * model, or a field-0 change reported by it, ORs bit 0x1 into mDirtyFlags; invalidateAll resets
 * the mask to 0x2; both paths then request a rebind. executeBindings later copies and clears the
 * mask under the lock, and if either bit was set it recomputes every value and writes all six
 * views. The static inflate and bind factories all end in the constructor, which maps the views
 * and runs the first invalidation.
 */
package com.gallania.hot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.view.item.ItemRedRecord;

import lib.frame.utils.DateUtil;

public class ItemRedrecordBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts; sViewsWithIds is null too, so all six views
     * are found through their binding tags rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView itemRedrecordNum;
    @NonNull
    public final ConstraintLayout itemRedrecordRoot;
    @NonNull
    public final TextView itemRedrecordTitle;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    // variables
    @Nullable
    private ItemRedRecord mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemRedrecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; slot 0 holds the view model.
        super(bindingComponent, root, 1);
        // Fills a 6-slot array indexed by the binding tag numbers in item_redrecord; slot 0 is the
        // root ConstraintLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemRedrecordNum = (TextView) bindings[2];
        // Clears the binding tag once the view is mapped, leaving the view's tag free for other
        // use.
        this.itemRedrecordNum.setTag(null);
        this.itemRedrecordRoot = (ConstraintLayout) bindings[0];
        this.itemRedrecordRoot.setTag(null);
        this.itemRedrecordTitle = (TextView) bindings[1];
        this.itemRedrecordTitle.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view gets a value even before setViewModel is called;
        // with a null model the views show the defaults worked out in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is folded into this full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted; any other id returns false so the caller knows the
        // variable was not applied.
        if (36 == variableId) {
            setViewModel((ItemRedRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemRedRecord ViewModel) {
        // Moves the observer in slot 0 from the previous view model to the new one, so later
        // change events arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public ItemRedRecord getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ItemRedRecord) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ItemRedRecord ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false and leaves the views
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock, so a change that arrives while views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInfoTypeInt0 = false;
        java.lang.String viewModelInfoTypeTitle = null;
        int viewModelInfoTypeInt0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInfoCreatetimeFriendTime = null;
        com.gallania.hot.bean.RedRecordInfo viewModelInfo = null;
        java.lang.String viewModelInfoNumFormatted = null;
        java.lang.String viewModelInfoCode = null;
        java.lang.String viewModelInfoCodeText = null;
        android.graphics.drawable.Drawable viewModelBg = null;
        int viewModelInfoType = 0;
        int viewModelTotal = 0;
        int viewModelTotalInt1 = 0;
        com.gallania.hot.view.item.ItemRedRecord viewModel = mViewModel;
        long viewModelInfoCreatetime = 0;
        double viewModelInfoNum = 0;
        int viewModelCurPos = 0;
        boolean viewModelCurPosIsLast = false;
        int viewModelCurPosIsLastViewGONEViewVISIBLE = 0;

        // Both bits lead to the same full recomputation; there is no partial update per property.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, curPos and total stay 0, so total - 1 is -1 and the row counts
            // as not last; info stays null, so type stays 0.
            if (viewModel != null) {
                // read viewModel.curPos
                viewModelCurPos = viewModel.getCurPos();
                // read viewModel.bg
                viewModelBg = viewModel.getBg();
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
                // read viewModel.total
                viewModelTotal = viewModel.getTotal();
            }

            // read viewModel.info.createtime
            if (viewModelInfo != null) {
                // Skipped when info is null, leaving createtime 0, type 0, num 0.0 and code null
                // for the formatting below.
                viewModelInfoCreatetime = viewModelInfo.getCreatetime();
                // read viewModel.info.type
                viewModelInfoType = viewModelInfo.getType();
                // read viewModel.info.num
                viewModelInfoNum = viewModelInfo.getNum();
                // read viewModel.info.code
                viewModelInfoCode = viewModelInfo.getCode();
            }
            // Used to detect the last row: with total 5, curPos 4 equals 4, so the row is last.
            viewModelTotalInt1 = viewModelTotal - 1;
            // read DateUtil.getFriendTime(viewModel.info.createtime)
            viewModelInfoCreatetimeFriendTime = DateUtil.getFriendTime(viewModelInfoCreatetime);

            // read viewModel.info.type == 0
            viewModelInfoTypeInt0 = (viewModelInfoType) == (0);
            // read String.format("¥%.2f", viewModel.info.num)
            viewModelInfoNumFormatted = java.lang.String.format("¥%.2f", viewModelInfoNum);
            // read "提取码：" + viewModel.info.code
            viewModelInfoCodeText = "提取码：" + viewModelInfoCode;
            // read viewModel.curPos == viewModel.total - 1
            viewModelCurPosIsLast = (viewModelCurPos) == (viewModelTotalInt1);
            // Bits 0x4 to 0x80 record which branch each condition took, and only in the local copy
            // of the mask; mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInfoTypeInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCurPosIsLast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.info.type == 0 ? \"红包\" : \"钻石\"
            viewModelInfoTypeTitle = viewModelInfoTypeInt0 ? "红包" : "钻石";
            // read viewModel.info.type == 0 ? View.VISIBLE : View.GONE
            viewModelInfoTypeInt0ViewVISIBLEViewGONE = viewModelInfoTypeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read viewModel.curPos == viewModel.total - 1 ? View.GONE : View.VISIBLE
            viewModelCurPosIsLastViewGONEViewVISIBLE = viewModelCurPosIsLast ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Same test as above, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The amount comes from String.format with the default locale and two decimals, e.g.
            // num 12.5 gives "¥12.50".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemRedrecordNum, viewModelInfoNumFormatted);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.itemRedrecordRoot, viewModelBg);
            // The title is the first literal when info.type is 0 and the second for any other
            // type.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemRedrecordTitle, viewModelInfoTypeTitle);
            // The time text is whatever DateUtil.getFriendTime returns for createtime, which is 0
            // when there is no info.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoCreatetimeFriendTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelInfoCodeText);
            // The code text is visible only when info.type is 0 and gone otherwise.
            this.mboundView4.setVisibility(viewModelInfoTypeInt0ViewVISIBLEViewGONE);
            // The view in slot 5 is gone on the last row (curPos == total - 1) and visible on
            // every other row.
            this.mboundView5.setVisibility(viewModelCurPosIsLastViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static ItemRedrecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent; the four-argument form lets callers
        // pass their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRedrecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRedrecordBinding) DataBindingUtil.<ItemRedrecordBinding>inflate(inflater, R.layout.item_redrecord, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRedrecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRedrecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_redrecord, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRedrecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRedrecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag "layout/item_redrecord_0"; a view inflated from any
        // other layout fails with a RuntimeException that reports the tag it found.
        if (!"layout/item_redrecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRedrecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
