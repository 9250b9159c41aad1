// Stand-in for the maker's lib.frame framework library (small working replacement): application base (screen size, open screens, factories).
package lib.frame.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

import lib.frame.bean.UserBaseInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.utils.UIHelper;

public class AppBase extends Application {
    private final List<BaseFrameActivity> mActivities = new ArrayList<>();
    private BaseFrameActivity mCurActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        UIHelper.scrW = dm.widthPixels;
        UIHelper.scrH = dm.heightPixels;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof BaseFrameActivity) {
                    mActivities.add((BaseFrameActivity) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof BaseFrameActivity) {
                    mCurActivity = (BaseFrameActivity) activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
                if (mCurActivity == activity) {
                    mCurActivity = null;
                }
            }
        });
    }

    /**
     * 最后一个 onResume 的界面（没有时为 null）
     */
    public BaseFrameActivity getCurActivity() {
        return mCurActivity;
    }

    /**
     * 未销毁的界面，先打开的在前
     */
    public List<BaseFrameActivity> getActivities() {
        return mActivities;
    }

    public UserBaseInfo createUserinfo() {
        return new UserBaseInfo();
    }

    public HttpHelper createHttpHelper(Context context) {
        return new HttpHelper(context);
    }
}
