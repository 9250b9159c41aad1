/*
 * Satisfies the binding library for a_login with a binding that tracks nothing and never writes to
 * a view.
 */
package com.gallania.hot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gallania.hot.page.activity.login.LoginActivity;

/**
 * Binding of a_login. The layout has no expressions: LoginActivity finds its buttons by id, and
 * no expression reads the viewModel variable.
 */
public class ALoginBinding extends ViewDataBinding {

    public ALoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed objects: nothing here registers for property changes.
        super(bindingComponent, root, 0);
        // Clears the layout tag that bind has just checked.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so there is never a binding to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts id 36, the view-model id that ARecoveryBinding also uses, without storing it, so
        // setting the view model succeeds. Any other id returns false.
        return 36 == variableId;
    }

    public void setViewModel(@Nullable LoginActivity ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static ALoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An inflated a_login root carries this tag; any other view is rejected with an exception.
        if (!"layout/a_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ALoginBinding(bindingComponent, view);
    }
}
