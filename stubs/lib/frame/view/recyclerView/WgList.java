// Stand-in for the maker's lib.frame framework library (small working replacement): list (RecyclerView with headers/footers) that loads its rows over HTTP.
package lib.frame.view.recyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.base.AppBase;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.recyclerView.wrapper.HeaderAndFooterWrapper;

/**
 * Callers call initList and setAdapter first. There is no pull-to-refresh (the callers turn it off
 * or load nothing) and no load-more: loading asks for page 1.
 */
public class WgList<T> extends FrameLayout {
    private final RecyclerView vList;
    private LinearLayoutManager mLayoutManager;
    private AdapterBaseList<T> mAdapter;
    private HeaderAndFooterWrapper<T> mWrapper;
    private int mHeaderCount;
    private OnLoadDataListener mLoadDataListener;
    private OnHandleDataListener<T> mHandleDataListener;
    private HttpHelper mHttpHelper;

    public interface OnLoadDataListener {
        void onLoadData(HttpHelper httpHelper, int page);
    }

    public interface OnHandleDataListener<T> {
        /**
         * 把成功的返回结果转成列表行
         */
        List<T> dealData(HttpResult httpResult);
    }

    public WgList(Context context) {
        this(context, null);
    }

    public WgList(Context context, AttributeSet attrs) {
        super(context, attrs);
        vList = new RecyclerView(context);
        addView(vList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Linear list in the given orientation; n is not used (0 = plain list).
     */
    public void initList(int orientation, int n) {
        mLayoutManager = new LinearLayoutManager(getContext(), orientation, false);
        vList.setLayoutManager(mLayoutManager);
    }

    public void setRefreshEnable(boolean enable) {
    }

    public void setDividerDecration(RecyclerView.ItemDecoration decoration) {
        vList.addItemDecoration(decoration);
    }

    public RecyclerView getListView() {
        return vList;
    }

    public void setAdapter(AdapterBaseList<T> adapter) {
        mAdapter = adapter;
        mWrapper = new HeaderAndFooterWrapper<>(adapter);
        vList.setAdapter(mWrapper);
    }

    public void addHeader(View view) {
        mHeaderCount++;
        mWrapper.addHeaderView(view);
    }

    public void addFooter(View view) {
        mWrapper.addFootView(view);
    }

    public void setLoadDataListener(OnLoadDataListener listener) {
        mLoadDataListener = listener;
    }

    public void setHandleDataListener(OnHandleDataListener<T> listener) {
        mHandleDataListener = listener;
    }

    /**
     * 加载第 1 页
     */
    public void loadDataNoProgress() {
        if (mHttpHelper == null) {
            mHttpHelper = ((AppBase) getContext().getApplicationContext()).createHttpHelper(getContext());
            mHttpHelper.setHttpCallBack(new HttpHelper.OnHttpCallBack() {
                @Override
                public <R> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<R> httpResult) {
                    handleData(mHandleDataListener.dealData(httpResult));
                }

                @Override
                public <R> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<R> httpResult) {
                }

                @Override
                public <R> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<R> httpResult) {
                }
            });
        }
        mLoadDataListener.onLoadData(mHttpHelper, 1);
    }

    /**
     * 显示的行列表（与适配器的是同一个实例）
     */
    public List<T> getList() {
        return mAdapter.getList();
    }

    /**
     * Page-1 data: the shown list's contents are replaced by list, keeping the list instance the
     * adapter shows.
     */
    public void handleData(List<T> list) {
        List<T> rows = mAdapter.getList();
        rows.clear();
        rows.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mLayoutManager.setStackFromEnd(stackFromEnd);
    }

    /**
     * Scrolls to row position of the data (headers not counted).
     */
    public void goToPosition(int position) {
        vList.scrollToPosition(position + mHeaderCount);
    }
}
