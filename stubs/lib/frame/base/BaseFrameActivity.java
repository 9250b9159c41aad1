// Stand-in for the maker's lib.frame framework library (small working replacement): activity template (hooks, view binding, navigation, loading dialog, HTTP callbacks).
package lib.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.Serializable;
import java.util.Arrays;

import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.ViewInjector;

public class BaseFrameActivity extends FragmentActivity implements View.OnClickListener, HttpHelper.OnHttpCallBack {
    public String TAG = getClass().getSimpleName();
    protected Context mContext = this;
    protected int rootViewId;
    protected BaseFrameDialog loadingDialog;
    private HttpHelper mHttpHelper;

    /**
     * 模板：取参数 -> 窗口/布局参数 -> setContentView -> 绑定控件 -> 初始化控件 -> 加载数据。
     * The screen is already registered with AppBase (for events) when super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Serializable values = intent.getSerializableExtra("values");
        handleObject(intent.getStringExtra("tag"), values instanceof Object[] ? (Object[]) values : new Object[0]);
        initWindow();
        initParams();
        initConfig();
        initRootLayout();
        prepareData();
        initData();
        setRootView();
        ViewInjector.inject(this, getWindow().getDecorView());
        initView();
        initViews();
        updateTitleBar();
        initListeners();
        loadData();
        loadInitialData();
    }

    protected void setRootView() {
        if (rootViewId != 0) {
            setContentView(rootViewId);
        }
    }

    public void handleObject(String tag, Object... objects) {
    }

    protected void initWindow() {
    }

    protected void initParams() {
    }

    protected void initConfig() {
    }

    protected void initRootLayout() {
    }

    protected void prepareData() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void updateTitleBar() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    protected void loadInitialData() {
    }

    public void handleEvent(int type, Object[] objects) {
    }

    public void onEvent(EventBase e) {
        handleEvent(e.getType(), e.getObjects());
    }

    @Override
    public void onClick(View v) {
    }

    public void goToActivity(Class<?> cls, Object... objects) {
        goToActivity(cls, null, objects, -1);
    }

    /**
     * Starts cls with extras "tag" and "values" (an Object[]); for a result when requestCode >= 0.
     */
    public void goToActivity(Class<?> cls, String tag, Object[] objects, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("tag", tag);
        // copied into a plain Object[] so that the receiver always gets that type back
        intent.putExtra("values", (Serializable) Arrays.copyOf(objects, objects.length, Object[].class));
        if (requestCode >= 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    protected void DisplayToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框（可取消）；用 loadingDialog.doDismiss() 关闭
     */
    protected void showProcessBar() {
        if (loadingDialog == null) {
            loadingDialog = new BaseFrameDialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(true);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public HttpHelper getHttpHelper() {
        if (mHttpHelper == null) {
            mHttpHelper = ((AppBase) getApplicationContext()).createHttpHelper(this);
            mHttpHelper.setHttpCallBack(this);
        }
        return mHttpHelper;
    }

    @Override
    public <T> void onHttpCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
    }

    @Override
    public <T> void onHttpErrorCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
    }

    @Override
    public <T> void onHttpFinishCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
    }

    /**
     * The status bar becomes transparent and the content is laid out under it (callers pass translucent true).
     */
    protected void setStatusColor(Activity activity, boolean translucent) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected void setStatusBarColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * 主题色：用作状态栏颜色
     */
    protected void setThemeColor(int colorRes) {
        setStatusBarColor(colorRes);
    }

    /**
     * The app draws its own title bars and its theme has no system one: nothing to set up.
     */
    protected void initToolbar() {
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
        super.onDestroy();
    }
}
