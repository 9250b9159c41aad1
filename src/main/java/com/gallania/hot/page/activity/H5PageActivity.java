/*
 * Shows one web page in a swipe web view under an action bar. The caller's arguments reach
 * handleObject as a url, an optional title and an optional extra object, and loadData loads that
 * url. updateTitleBar shows the action bar only when a title was passed, and receiveTitle can
 * later replace its text. The back key goes to the web view first. Resume, pause and destroy are
 * passed on to the web view.
 */
package com.gallania.hot.page.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.view.widget.WgActionBar;

import lib.frame.module.ui.BindView;
import lib.frame.utils.Log;
import lib.frame.view.wgwebkitbase.WgSwipeWebView;
import lib.frame.view.wgwebkitbase.WgWebViewInterface;

public class H5PageActivity extends BaseActivity implements WgWebViewInterface {
    public static final int REQUEST_RELOAD = 1;

    @BindView(id = R.id.a_h5_action_bar)
    protected WgActionBar actionBar;
    @BindView(id = R.id.a_h5_webview)
    protected WgSwipeWebView webView;
    /**
     * Set only in handleObject. A null or empty title makes updateTitleBar hide the action bar.
     */
    protected String url, title;
    protected Object extraData;

    @Override
    public void handleObject(String tag, Object[] objects) {
        super.handleObject(tag, objects);
        // A null or empty argument array leaves url, title and extraData unchanged.
        if (objects != null && objects.length > 0) {
            url = (String) objects[0];
            if (!TextUtils.isEmpty(url) && url.startsWith("www"))
                url = "http://" + url;
            // Arguments after the third are ignored.
            if (objects.length >= 2)
                title = (String) objects[1];
            if (objects.length >= 3)
                extraData = objects[2];
        }
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        this.setStatusBarColor(R.color.theme_color);
        rootViewId = R.layout.a_h5_page;
    }

    @Override
    protected void initView() {
        super.initView();
        // The views are looked up here so that both fields hold the views before setWgInterface
        // registers this activity as the web view's callback.
        actionBar = findViewById(R.id.a_h5_action_bar);
        webView = findViewById(R.id.a_h5_webview);
        webView.setWgInterface(this);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void useSoftwareLayer() {
        webView.getvWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void updateTitleBar() {
        super.updateTitleBar();
        // the web view renders with a software layer on API 19
        if (Build.VERSION.SDK_INT == 19) {
            useSoftwareLayer();
        }
        if (!TextUtils.isEmpty(title)) {
            actionBar.setVisibility(View.VISIBLE);
            actionBar.setTitle(title);
        } else
            actionBar.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        super.loadData();
        webView.loadUrl(url);
        Log.i("lwxkey", url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When keyDown returns false, the back key is consumed and the activity stays open.
        // Otherwise the superclass handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && !webView.keyDown()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageFinish() {

    }

    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void receiveTitle(String title) {
        // Titles starting with "http" are skipped, so the action bar keeps its current text. This
        // method never changes the bar's visibility.
        if (!title.startsWith("http"))
            actionBar.setTitle(title);
    }

    @Override
    public boolean onUrlLink(String url) {
        return false;
    }

    @Override
    public void onError(String url) {

    }

    /**
     * Lets subclasses reach the action bar.
     */
    protected WgActionBar getWgActionBar() {
        return actionBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleEvent(int type, Object[] objects) {
        super.handleEvent(type, objects);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null guard lets onDestroy finish even if the web view field was never set.
        if (webView != null)
            webView.destory();
    }
}
