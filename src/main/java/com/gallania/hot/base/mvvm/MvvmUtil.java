/*
 * Backs the imageUrl binding attribute. A URL that OkHttp can parse is fetched asynchronously and
 * decoded off the main thread; anything else is decoded as a local file path. The view's tag ties
 * each download to the request that started it.
 */
package com.gallania.hot.base.mvvm;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 数据绑定用的图片加载：本地文件直接解码，网络图片在后台线程下载后回到主线程显示
 */
public class MvvmUtil {
    /**
     * One client shared by all loads, so connections and threads are reused.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    @BindingAdapter({"imageUrl"})
    public static void imageLoader(final ImageView view, final String url) {
        // 记下最后请求的地址，迟到的旧图片不再显示
        view.setTag(url);
        // Cleared first, so a recycled view never shows its previous image while loading or after
        // a failure.
        view.setImageDrawable(null);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
            view.setImageBitmap(BitmapFactory.decodeFile(path));
            return;
        }
        sClient.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // Decoded on OkHttp's callback thread; a failed status or a missing body gives
                    // null, and nothing is shown.
                    final Bitmap bitmap = response.isSuccessful() && body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
                    if (bitmap != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Example: a recycled view asks for A, then B. When A arrives the
                                // tag is B, so A is dropped.
                                if (url.equals(view.getTag())) {
                                    view.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                } catch (RuntimeException e) {
                    // 图片解码失败时保持空白
                }
            }
        });
    }
}
