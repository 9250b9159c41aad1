// Stand-in for the maker's lib.frame framework library (small working replacement): pull-to-refresh list (RecyclerView with headers/footers) that loads its rows over HTTP.
package lib.frame.view.recyclerView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.base.AppBase;
import lib.frame.bean.RichListInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.recyclerView.wrapper.HeaderAndFooterWrapper;

/**
 * Works in any order of calls: before setAdapter an empty built-in adapter holds the rows list
 * (getList() is never null) and headers/footers are kept and shown once an adapter is set.
 * Loading always asks for page 1 (first load and pull-to-refresh); there is no load-more.
 */
public class WgList<T> extends FrameLayout {
    private SwipeRefreshLayout vRefresh;
    private RecyclerView vList;
    private LinearLayoutManager mLayoutManager;
    private AdapterBaseList<T> mAdapter;
    private HeaderAndFooterWrapper<T> mWrapper;
    private List<View> mHeaders;
    private List<View> mFooters;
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
        super(context);
        init(context);
    }

    public WgList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WgList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mHeaders = new ArrayList<>();
        mFooters = new ArrayList<>();
        vRefresh = new SwipeRefreshLayout(context);
        vList = new RecyclerView(context);
        vRefresh.addView(vList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(vRefresh, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initList(LinearLayoutManager.VERTICAL, 0);
        vRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }
        });
        mAdapter = new AdapterBaseList<T>(context) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        };
        setWrapper();
    }

    /**
     * Linear list in the given orientation; n is not used (0 = plain list).
     */
    public void initList(int orientation, int n) {
        boolean stackFromEnd = mLayoutManager != null && mLayoutManager.getStackFromEnd();
        mLayoutManager = new LinearLayoutManager(getContext(), orientation, false);
        mLayoutManager.setStackFromEnd(stackFromEnd);
        vList.setLayoutManager(mLayoutManager);
    }

    public void setRefreshEnable(boolean enable) {
        vRefresh.setEnabled(enable);
    }

    public void setDividerDecration(RecyclerView.ItemDecoration decoration) {
        vList.addItemDecoration(decoration);
    }

    public RecyclerView getListView() {
        return vList;
    }

    /**
     * The adapter takes over the rows list the WgList already holds.
     */
    public void setAdapter(AdapterBaseList<T> adapter) {
        adapter.setLists(mAdapter.getList());
        mAdapter = adapter;
        setWrapper();
    }

    private void setWrapper() {
        mWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        for (View header : mHeaders) {
            mWrapper.addHeaderView(header);
        }
        for (View footer : mFooters) {
            mWrapper.addFootView(footer);
        }
        vList.setAdapter(mWrapper);
    }

    public void addHeader(View view) {
        mHeaders.add(view);
        mWrapper.addHeaderView(view);
    }

    public void addFooter(View view) {
        mFooters.add(view);
        mWrapper.addFootView(view);
    }

    public void setLoadDataListener(OnLoadDataListener listener) {
        mLoadDataListener = listener;
    }

    public void setHandleDataListener(OnHandleDataListener<T> listener) {
        mHandleDataListener = listener;
    }

    /**
     * 不显示刷新圈，加载第 1 页
     */
    public void loadDataNoProgress() {
        load(1);
    }

    private void load(int page) {
        if (mLoadDataListener != null) {
            mLoadDataListener.onLoadData(getHttpHelper(), page);
        } else {
            vRefresh.setRefreshing(false);
        }
    }

    private HttpHelper getHttpHelper() {
        if (mHttpHelper == null) {
            mHttpHelper = ((AppBase) getContext().getApplicationContext()).createHttpHelper(getContext());
            mHttpHelper.setHttpCallBack(new HttpHelper.OnHttpCallBack() {
                @Override
                public <R> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<R> httpResult) {
                    handleData(mHandleDataListener != null ? mHandleDataListener.dealData(httpResult) : defaultDeal(httpResult));
                }

                @Override
                public <R> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<R> httpResult) {
                }

                @Override
                public <R> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<R> httpResult) {
                    vRefresh.setRefreshing(false);
                }
            });
        }
        return mHttpHelper;
    }

    @SuppressWarnings("unchecked")
    private List<T> defaultDeal(HttpResult httpResult) {
        Object results = HttpResult.getResults(httpResult);
        if (results instanceof List) {
            return (List<T>) results;
        } else if (results instanceof RichListInfo) {
            return ((RichListInfo<T, ?>) results).getList();
        }
        return null;
    }

    /**
     * 显示的行列表（与适配器的是同一个实例），从不为 null
     */
    public List<T> getList() {
        return mAdapter.getList();
    }

    /**
     * Page-1 data: the shown list's contents are replaced by list (null = empty), keeping the
     * list instance the adapter shows.
     */
    public void handleData(List<T> list) {
        List<T> rows = mAdapter.getList();
        if (list != rows) {
            rows.clear();
            if (list != null) {
                rows.addAll(list);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mLayoutManager.setStackFromEnd(stackFromEnd);
    }

    /**
     * Scrolls to row position of the data (headers not counted).
     */
    public void goToPosition(int position) {
        vList.scrollToPosition(position + mHeaders.size());
    }
}
