// Stand-in for the maker's lib.frame framework library (small working replacement): view template (layout, view binding, navigation, toasts, HTTP callbacks).
package lib.frame.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.ViewInjector;
import lib.frame.utils.Log;
import lib.frame.view.item.ItemBase;

/**
 * Every constructor: inflateLayout(), then @BindView/@OnClick binding, then initView().
 * Subclass fields set during that sequence must be declared without an initializer.
 */
public abstract class BaseFrameView extends FrameLayout implements View.OnClickListener, HttpHelper.OnHttpCallBack {
    public String TAG;
    protected String mTag;
    protected Context mContext;
    protected AppBase mAppBase;
    protected ItemBase.ItemCallback mCallback;
    private HttpHelper mHttpHelper;

    public BaseFrameView(Context context) {
        super(context);
        init(context);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mAppBase = (AppBase) context.getApplicationContext();
        TAG = mTag = getClass().getSimpleName();
        inflateLayout();
        ViewInjector.inject(this, this);
        initView();
    }

    /**
     * 默认：getLayout() 不为 0 时加载该布局到本控件，否则加入 getLayoutView()
     */
    protected void inflateLayout() {
        if (getLayout() != 0) {
            LayoutInflater.from(mContext).inflate(getLayout(), this, true);
        } else {
            View view = getLayoutView();
            if (view != null) {
                addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    protected int getLayout() {
        return 0;
    }

    protected View getLayoutView() {
        return null;
    }

    protected void initView() {
    }

    protected void mLog(String msg) {
        Log.d(mTag, msg);
    }

    @Override
    public void onClick(View v) {
    }

    public void setCallBack(ItemBase.ItemCallback callback) {
        mCallback = callback;
    }

    public void goToActivity(Class<?> cls, Object... objects) {
        goToActivity(cls, null, objects, -1);
    }

    /**
     * As BaseFrameActivity.goToActivity, from the screen the view sits in (views are made with it).
     */
    public void goToActivity(Class<?> cls, String tag, Object[] objects, int requestCode) {
        ((BaseFrameActivity) mContext).goToActivity(cls, tag, objects, requestCode);
    }

    protected void showToast(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected String getResString(int resId) {
        return mContext.getString(resId);
    }

    protected String formatResString(int resId, Object... args) {
        return mContext.getString(resId, args);
    }

    public HttpHelper getHttpHelper() {
        if (mHttpHelper == null) {
            mHttpHelper = mAppBase.createHttpHelper(mContext);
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
}
