// Stand-in for the maker's lib.frame framework library (small working replacement): page events of WgSwipeWebView (it reports the title).
package lib.frame.view.wgwebkitbase;

public interface WgWebViewInterface {
    void onPageStart();

    void onPageFinish();

    void onProgressChanged(int newProgress);

    /**
     * 页面标题（不为 null）
     */
    void receiveTitle(String title);

    boolean onUrlLink(String url);

    void onError(String url);
}
