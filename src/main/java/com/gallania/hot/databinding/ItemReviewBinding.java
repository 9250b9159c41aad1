/*
 * Binds one review list row to an ItemReview view model, showing a one-based position number, a
 * divider, an avatar image, a nick name and a time. Setting a view model, or a field-0 change
 * reported by it, ORs bit 0x1 into mDirtyFlags; invalidateAll resets the mask to 0x2; both paths
 * request a rebind. executeBindings copies and clears the mask under the lock and, if either bit
 * was set, recomputes and writes all five bound views. The button in the layout is only looked up
 * by id and never written here. The static inflate and bind factories all end in the constructor.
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
import com.gallania.hot.view.item.ItemReview;

public class ItemReviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.item_review_btn to slot 6, so mapBindings finds the button by its id rather than
     * by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_review_btn, 6);
    }

    // views
    @NonNull
    public final TextView itemReviewBtn;
    @NonNull
    public final View itemReviewDiv;
    @NonNull
    public final lib.frame.view.widget.WgShapeImageView itemReviewHeader;
    @NonNull
    public final TextView itemReviewName;
    @NonNull
    public final TextView itemReviewTime;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private ItemReview mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the count of observed local fields; slot 0 holds the view model.
     */
    public ItemReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 5 come from binding tags and 6 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // No setTag(null) here, because this view was found by id and has no binding tag to clear.
        this.itemReviewBtn = (TextView) bindings[6];
        this.itemReviewDiv = (View) bindings[5];
        this.itemReviewDiv.setTag(null);
        this.itemReviewHeader = (lib.frame.view.widget.WgShapeImageView) bindings[2];
        this.itemReviewHeader.setTag(null);
        this.itemReviewName = (TextView) bindings[3];
        this.itemReviewName.setTag(null);
        this.itemReviewTime = (TextView) bindings[4];
        this.itemReviewTime.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first full pass gives every bound view a value before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is folded into the full rebind.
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
        // Only variable id 36 is accepted; other ids return false.
        if (36 == variableId) {
            setViewModel((ItemReview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemReview ViewModel) {
        // Moves the slot-0 observer from the old view model to the new one, so its change events
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public ItemReview getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ItemReview) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ItemReview ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty; other ids return false and trigger no rebind.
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
        long dirtyFlags = 0;
        // The mask is read and cleared together, so changes that arrive during the write set new
        // bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelCurPosInt = null;
        int viewModelCurPos = 0;
        java.lang.String viewModelInfoNickNameString = null;
        boolean viewModelCurPosInt0 = false;
        com.gallania.hot.bean.ReviewInfo viewModelInfo = null;
        int viewModelCurPosInt0View8View0 = 0;
        java.lang.String viewModelThumb = null;
        java.lang.String viewModelTime = null;
        com.gallania.hot.view.item.ItemReview viewModel = mViewModel;
        int viewModelCurPosInt = 0;


        // Either bit causes a full recomputation of every value.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no view model, curPos stays 0 and thumb, time and info stay null, so the row
            // shows "1", a hidden divider and empty text.
            if (viewModel != null) {
                // read viewModel.curPos
                viewModelCurPos = viewModel.getCurPos();
                // read viewModel.thumb
                viewModelThumb = viewModel.getThumb();
                // read viewModel.time
                viewModelTime = viewModel.getTime();
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }


            // read viewModel.curPos == Integer.valueOf(0)
            viewModelCurPosInt0 = (viewModelCurPos) == (java.lang.Integer.valueOf(0));
            // read Integer.valueOf(viewModel.curPos+1)
            viewModelCurPosInt = java.lang.Integer.valueOf(viewModelCurPos + 1);
            // Bits 0x4 and 0x8 only record, in the local copy of the mask, which branch the curPos
            // test took.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelCurPosInt0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.info.nick_name
            viewModelInfoNickNameString = viewModelInfo == null ? null : viewModelInfo.getNick_name();
            // read viewModel.curPos == Integer.valueOf(0) ? View.GONE : View.VISIBLE
            viewModelCurPosInt0View8View0 = viewModelCurPosInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
            // read String.valueOf(viewModel.curPos+1)
            javaLangStringViewModelCurPosInt = java.lang.String.valueOf(viewModelCurPosInt);
        }
        // Views are written exactly when the values above were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The divider is gone on the first row (curPos 0) and visible on every later row.
            this.itemReviewDiv.setVisibility(viewModelCurPosInt0View8View0);
            // The thumb string, null when there is no view model, is handed to
            // MvvmUtil.imageLoader together with the header view.
            com.gallania.hot.base.mvvm.MvvmUtil.imageLoader(this.itemReviewHeader, viewModelThumb);
            // The nick name is null when info is missing, whether from a null view model or a null
            // info.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemReviewName, viewModelInfoNickNameString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemReviewTime, viewModelTime);
            // Shows the position counted from one: curPos 0 gives "1" and curPos 4 gives "5".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringViewModelCurPosInt);
        }
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemReviewBinding) DataBindingUtil.<ItemReviewBinding>inflate(inflater, R.layout.item_review, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(R.layout.item_review, null, false), bindingComponent);
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_review_0"; any other tag, including none,
        // throws a RuntimeException naming the tag it found.
        if (!"layout/item_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
