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

    /**
     * 创建一行的控件；返回 null 时该行为空白
     */
    protected abstract ItemBase<T> createItem(@NonNull Context context);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBase<T> item = createItem(mContext);
        View view = item != null ? item : new View(mContext);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setData(holder.itemView, position);
    }

    @SuppressWarnings("unchecked")
    protected void setData(View view, int position) {
        if (view instanceof ItemBase) {
            ItemBase<T> item = (ItemBase<T>) view;
            item.setCurPos(position);
            item.setInfo(mList.get(position));
        }
    }
}
