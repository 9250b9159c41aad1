/*
 * Fills the send header from one AddressInfo: either name, phone and address are shown, or only
 * the tip view is shown. setAddress records the value, sets dirty bit 0x1, notifies and requests a
 * rebind. executeBindings then clears the bits and rewrites all four views together. The bean is
 * not observed, so changes made to it in place after setAddress appear only after another
 * setAddress or invalidateAll.
 */
package com.gallania.hot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gallania.hot.bean.AddressInfo;

/**
 * Binds block_send_header to the layout variable address (BR id 2): name, phone and address, or
 * the "add an address" tip while no address is set. AddressInfo is a plain bean, so only
 * setAddress refreshes the views. Bit 0x1 is the address, 0x2 a full invalidation.
 */
public class BlockSendHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private AddressInfo mAddress;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BlockSendHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing is registered for observation, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        root.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is within the 0x3 mask checked in executeBindings, so a full invalidation
            // rewrites every view even when no address was set.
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
        // 2 is the address variable id. Other ids are rejected with false.
        if (2 == variableId) {
            setAddress((AddressInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(@Nullable AddressInfo Address) {
        // Only the reference is kept, with no updateRegistration, so setting the same object again
        // is the way to push in-place edits to the views.
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public AddressInfo getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and zeroed under the lock, so a setAddress that lands during the
            // bind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressInfo address = mAddress;
        // Both bits lead to the same full rewrite, and because views are updated in one block
        // there are no partial states.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with a null address, views 1 to 3 get null text and GONE, and view 4
            // becomes VISIBLE. With any non-null address the reverse holds, even if its fields are
            // empty strings.
            boolean empty = address == null;
            int infoVisibility = empty ? View.GONE : View.VISIBLE;
            TextViewBindingAdapter.setText(this.mboundView1, empty ? null : address.getName());
            this.mboundView1.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, empty ? null : address.getPhone());
            this.mboundView2.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, empty ? null : address.getAddress());
            this.mboundView3.setVisibility(infoVisibility);
            this.mboundView4.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static BlockSendHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout would not have the expected children at these
        // indexes, so it is rejected up front.
        if (!"layout/block_send_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockSendHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
