// Stand-in for the maker's lib.frame framework library (small working replacement): form parameters of a request.
package lib.frame.module.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        mParams.put(key, value);
    }

    Map<String, String> getParams() {
        return mParams;
    }
}
