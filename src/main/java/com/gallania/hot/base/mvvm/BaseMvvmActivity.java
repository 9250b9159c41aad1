/*
 * Sets the page's content through DataBindingUtil from rootViewId and keeps the resulting binding.
 * It also makes the page itself observable: bindings register callbacks, and notifyPropertyChanged
 * fires them with a field id.
 */
package com.gallania.hot.base.mvvm;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.gallania.hot.base.App;
import com.gallania.hot.base.BaseActivity;

/**
 * 数据绑定页面基类：布局由 DataBindingUtil 设置，页面自身作为可观察的 viewModel
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding> extends BaseActivity implements Observable {
    protected B binding;
    /**
     * Refers to the same object as binding; setRootView sets both together.
     */
    protected B mBinding;
    protected Activity context = this;
    protected App appState;
    private PropertyChangeRegistry mCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, like mApp, so both are ready while the base onCreate runs.
        appState = (App) getApplication();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        // With rootViewId 0 no content view is set, and both binding fields stay null.
        if (rootViewId != 0) {
            binding = mBinding = DataBindingUtil.setContentView(this, rootViewId);
        }
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new PropertyChangeRegistry();
        }
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        PropertyChangeRegistry callbacks;
        // The registry is read under the lock but notified outside it, so a callback can add or
        // remove callbacks without a deadlock; with none registered, nothing happens.
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
