// Stand-in for the maker's lib.frame framework library (small working replacement): adapter whose rows are ItemBase views.
package lib.frame.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import lib.frame.view.item.ItemBase;

public abstract class WgAdapter<T> extends AdapterBaseList<T> {

    public WgAdapter(Context context) {
        super(context);
    }

    protected abstract ItemBase<T> createItem(@NonNull Context context);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBase<T> item = createItem(mContext);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setData(holder.itemView, position);
    }

    @SuppressWarnings("unchecked")
    protected void setData(View view, int position) {
        ItemBase<T> item = (ItemBase<T>) view;
        item.setCurPos(position);
        item.setInfo(mList.get(position));
    }
}
