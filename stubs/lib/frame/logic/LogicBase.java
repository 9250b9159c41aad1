// Stand-in for the maker's lib.frame framework library (small working replacement): shared logic singleton that parses JSON with Gson.
package lib.frame.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LogicBase {
    private static LogicBase sInstance;

    private final Gson mGson = new Gson();

    public static LogicBase getInstance(Context context) {
        return getInstance();
    }

    public static synchronized LogicBase getInstance() {
        if (sInstance == null) {
            sInstance = new LogicBase();
        }
        return sInstance;
    }

    /**
     * 解析 JSON，内容为空时返回 null
     */
    public <T> T handleData(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }

    public <T> T handleDatas(String json, TypeToken<T> type) {
        return mGson.fromJson(json, type.getType());
    }
}
