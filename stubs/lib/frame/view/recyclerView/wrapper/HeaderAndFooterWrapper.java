// Stand-in for the maker's lib.frame framework library (small working replacement): adapter that adds header and footer views around another adapter.
package lib.frame.view.recyclerView.wrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows: the headers (in the order added), the inner adapter's rows, then the footers. A data-set
 * change of the inner adapter (the only kind its callers announce) is passed on.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final RecyclerView.Adapter mInner;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInner = adapter;
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mInner.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        int inner = mInner.getItemCount();
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        } else if (position >= mHeaders.size() + inner) {
            return TYPE_FOOTER + position - mHeaders.size() - inner;
        }
        return mInner.getItemViewType(position - mHeaders.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER) {
            return new FixedHolder(mFooters.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return new FixedHolder(mHeaders.get(viewType - TYPE_HEADER));
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedHolder) {
            return;
        }
        mInner.onBindViewHolder(holder, position - mHeaders.size());
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }
}
