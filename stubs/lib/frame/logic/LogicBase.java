// Stand-in for the maker's lib.frame framework library (small working replacement): shared logic singleton that parses JSON with Gson.
package lib.frame.logic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LogicBase {
    private static LogicBase sInstance;

    protected Context mContext;
    private final Gson mGson = new Gson();

    protected LogicBase(Context context) {
        mContext = context;
    }

    public static synchronized LogicBase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogicBase(context.getApplicationContext());
        } else if (sInstance.mContext == null) {
            sInstance.mContext = context.getApplicationContext();
        }
        return sInstance;
    }

    public static synchronized LogicBase getInstance() {
        if (sInstance == null) {
            sInstance = new LogicBase(null);
        }
        return sInstance;
    }

    /**
     * 解析 JSON，内容为空或格式不对时返回 null
     */
    public <T> T handleData(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> T handleDatas(String json, TypeToken<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, type.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
