// Stand-in for the maker's lib.frame framework library (small working replacement): frame around a WebView that reports page events.
package lib.frame.view.wgwebkitbase;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class WgSwipeWebView extends FrameLayout {
    private WebView vWebView;
    private WgWebViewInterface mInterface;

    public WgSwipeWebView(Context context) {
        super(context);
        init(context);
    }

    public WgSwipeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WgSwipeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        vWebView = new WebView(context);
        vWebView.getSettings().setJavaScriptEnabled(true);
        vWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mInterface != null) {
                    mInterface.onPageStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mInterface != null) {
                    mInterface.onPageFinish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return mInterface != null && mInterface.onUrlLink(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mInterface != null) {
                    mInterface.onError(failingUrl);
                }
            }
        });
        vWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mInterface != null) {
                    mInterface.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mInterface != null && title != null) {
                    mInterface.receiveTitle(title);
                }
            }
        });
        addView(vWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setWgInterface(WgWebViewInterface wgInterface) {
        mInterface = wgInterface;
    }

    public WebView getvWebView() {
        return vWebView;
    }

    public void loadUrl(String url) {
        vWebView.loadUrl(url);
    }

    /**
     * 返回键：能后退时后退并返回 false，否则返回 true（交给界面处理）
     */
    public boolean keyDown() {
        if (vWebView.canGoBack()) {
            vWebView.goBack();
            return false;
        }
        return true;
    }

    public void resume() {
        vWebView.onResume();
    }

    public void pause() {
        vWebView.onPause();
    }

    public void destory() {
        removeView(vWebView);
        vWebView.destroy();
    }
}
