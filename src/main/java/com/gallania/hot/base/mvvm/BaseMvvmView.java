/*
 * Inflates a view's layout through DataBindingUtil into the view itself and exposes the view as an
 * Observable, so its binding can watch its properties. Inflation happens inside the base
 * constructor, which is why no field here may have an initializer. Java runs initializers after
 * super() returns, so an initializer would reset mBinding to null.
 */
package com.gallania.hot.base.mvvm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gallania.hot.base.App;
import com.gallania.hot.base.BaseView;

/**
 * 数据绑定视图基类：getLayout() 由 DataBindingUtil 加载，视图自身作为可观察的 viewModel。
 * 字段在构造过程中赋值，所以都不能有初始值。
 */
public abstract class BaseMvvmView<B extends ViewDataBinding> extends BaseView implements Observable {
    protected B mBinding;
    private PropertyChangeRegistry mCallbacks;

    public BaseMvvmView(Context context) {
        super(context);
    }

    public BaseMvvmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMvvmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout() {
        // BaseView.inflateLayout is replaced here rather than called, so mApp has to be assigned
        // here as well.
        mApp = (App) getContext().getApplicationContext();
        // attachToParent true adds the inflated root as a child of this view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, true);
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

    public void notifyChange() {
        // Field id 0 is the binding library's id for all properties, so every expression that
        // reads this view is refreshed.
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        PropertyChangeRegistry callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
