// Stand-in for the maker's lib.frame framework library (small working replacement): frame around a WebView that reports the page title.
package lib.frame.view.wgwebkitbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class WgSwipeWebView extends FrameLayout {
    private final WebView vWebView;
    private WgWebViewInterface mInterface;

    public WgSwipeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vWebView = new WebView(context);
        vWebView.getSettings().setJavaScriptEnabled(true);
        // links open in this view; of the page events only the title is used
        vWebView.setWebViewClient(new WebViewClient());
        vWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null) {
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
