// Stand-in for the maker's lib.frame framework library (small working replacement): form POST over OkHttp, Gson parsing, callbacks on the main thread.
package lib.frame.module.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHelper {
    /**
     * First callback argument: the request method (always POST here).
     */
    private static final int METHOD_POST = 1;
    /**
     * Requests to this host go to the host:port in system property "app.server" when it is set.
     */
    private static final String SERVER_HOST = "app-server.example";

    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Gson sGson = new Gson();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    protected Context mContext;
    private OnHttpCallBack mCallBack;

    public interface OnHttpCallBack {
        <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult);

        <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult);

        <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult);
    }

    public HttpHelper(Context context) {
        mContext = context;
    }

    public void setHttpCallBack(OnHttpCallBack callBack) {
        mCallBack = callBack;
    }

    public <T> void post(int reqId, String apiUrl, RequestParams params, Object tag, boolean encrypt, Headers.Builder headersBuilder, TypeToken<T> type) {
        postRequest(reqId, apiUrl, params, tag, encrypt, headersBuilder, type);
    }

    /**
     * Sends params as a form POST and parses the body into type (the whole answer type, an
     * HttpResult subclass). encrypt and headersBuilder are not used (callers pass false and null).
     */
    protected <T> void postRequest(final int reqId, String apiUrl, RequestParams params, final Object tag, boolean encrypt, Headers.Builder headersBuilder, final TypeToken<T> type) {
        HttpUrl url = HttpUrl.parse(apiUrl);
        String server = System.getProperty("app.server");
        if (server != null && SERVER_HOST.equals(url.host())) {
            int colon = server.lastIndexOf(':');
            url = url.newBuilder().host(server.substring(0, colon)).port(Integer.parseInt(server.substring(colon + 1))).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        sClient.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(reqId, String.valueOf(e.getMessage()), tag, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Object result = null;
                try {
                    result = sGson.fromJson(body, type.getType());
                } catch (RuntimeException e) {
                    // not the expected JSON: reported as an error (result null)
                }
                deliver(reqId, body, tag, (HttpResult) result);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(final int reqId, final String content, final Object tag, final HttpResult result) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnHttpCallBack callBack = mCallBack;
                if (callBack == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    callBack.onHttpCallBack(METHOD_POST, reqId, content, tag, result);
                } else {
                    callBack.onHttpErrorCallBack(METHOD_POST, reqId, content, tag, result);
                }
                callBack.onHttpFinishCallBack(METHOD_POST, reqId, content, tag, result);
            }
        });
    }
}
