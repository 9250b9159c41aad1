// Stand-in for the maker's lib.frame framework library (small working replacement): RecyclerView adapter over a list.
package lib.frame.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterBaseList<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * 显示的数据；setLists/setList 直接使用调用方的列表实例
     */
    protected List<T> mList = new ArrayList<>();

    public AdapterBaseList(Context context) {
        mContext = context;
    }

    public void setLists(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        setLists(list);
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
