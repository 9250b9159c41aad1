// Stand-in for the maker's lib.frame framework library (small working replacement): page events reported by WgSwipeWebView.
package lib.frame.view.wgwebkitbase;

public interface WgWebViewInterface {
    void onPageStart();

    void onPageFinish();

    void onProgressChanged(int newProgress);

    /**
     * 页面标题（不为 null）
     */
    void receiveTitle(String title);

    /**
     * @return true when the link was handled and the web view must not load it
     */
    boolean onUrlLink(String url);

    void onError(String url);
}
