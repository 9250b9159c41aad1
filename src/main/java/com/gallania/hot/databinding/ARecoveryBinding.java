/*
 * Keeps two text views of a_recovery in step with a RecoveryActivity. Setters and change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and rewrites only the texts whose bits are set. The shop name depends on all three bits;
 * the totals depend only on the view-model and full-invalidation bits.
 */
package com.gallania.hot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.bean.ShopInfo;
import com.gallania.hot.page.activity.change.RecoveryActivity;

/**
 * Binds a_recovery to a RecoveryActivity: the shop name (bindable shopInfo, id 27) and the
 * number and value of the passed dolls (plain getters, reread when the view model is set).
 * Bit 0x1 is the view model, 0x2 shopInfo and 0x4 a full invalidation.
 */
public class ARecoveryBinding extends ViewDataBinding {
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private RecoveryActivity mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Until invalidateAll runs at the end, mDirtyFlags is -1, so every bit reads as set.
     */
    public ARecoveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot: slot 0, where setViewModel registers the view model.
        super(bindingComponent, root, 1);
        // Collects 3 views: the root at index 0 and the two text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        root.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures the first pass fills both texts even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: 0x4 alone already selects both
            // texts.
            mDirtyFlags = 0x4L;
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
        // 36 is the view-model id, the same one setViewModel reports through
        // notifyPropertyChanged.
        if (36 == variableId) {
            setViewModel((RecoveryActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RecoveryActivity ViewModel) {
        // Registering in slot 0 routes the view model's change events to onFieldChange with
        // localFieldId 0; a previous view model in that slot is unregistered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 36 changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RecoveryActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RecoveryActivity ViewModel, int fieldId) {
        // Field id 0 means all properties changed, so it is handled like a new view model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock; a change that arrives while the texts are written
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecoveryActivity viewModel = mViewModel;
        String shopName = null;
        String totalText = null;

        // Example: after a shopInfo change only 0x2 is set; 0x2 & 0x7 is 2, so the name is read
        // again.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.shopInfo.name
            ShopInfo shopInfo = viewModel == null ? null : viewModel.getShopInfo();
            shopName = shopInfo == null ? null : shopInfo.getName();
        }
        // Same example: 0x2 & 0x5 is 0, so the totals text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            int total = 0;
            long totalPrice = 0;
            if (viewModel != null) {
                // read viewModel.total, then viewModel.totalPrice only when dolls were passed
                // (getTotalPrice needs the list)
                total = viewModel.getTotal();
                if (total > 0) {
                    totalPrice = viewModel.getTotalPrice();
                }
            }
            // The string's two arguments are total, then totalPrice; with no view model both are
            // 0.
            totalText = String.format(this.mboundView2.getResources().getString(R.string.a_recovery_total), total, totalPrice);
        }
        // Views are written only after all values are read, so a missing view model simply writes
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, shopName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, totalText);
        }
    }

    @NonNull
    public static ARecoveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/a_recovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ARecoveryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.shopInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
