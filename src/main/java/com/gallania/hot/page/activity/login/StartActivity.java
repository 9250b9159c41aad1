/*
 * Splash screen that shows the start layout for DELAY seconds, then opens MainActivity and
 * finishes itself so it leaves the back stack.
 */
package com.gallania.hot.page.activity.login;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.page.activity.main.MainActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class StartActivity extends BaseActivity {

    /**
     * Wait before leaving the splash, in seconds.
     */
    private static final int DELAY = 2;
    private Disposable mDisposable;

    @Override
    protected void initWindow() {
        super.initWindow();
        initToolbar();
        setStatusColor(this, true);
    }

    @Override
    protected void initParams() {
        super.initParams();
        rootViewId = R.layout.a_start;
    }

    @Override
    protected void initViews() {
        // The timer fires on a background scheduler, so observeOn moves the navigation onto the
        // main thread.
        mDisposable = Flowable.timer(DELAY, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                goToActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending timer so leaving the splash early does not still launch MainActivity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
