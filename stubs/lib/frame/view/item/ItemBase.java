// Stand-in for the maker's lib.frame framework library (small working replacement): list item view base (one row of a WgAdapter).
package lib.frame.view.item;

import android.content.Context;

import lib.frame.base.BaseFrameView;

public abstract class ItemBase<T> extends BaseFrameView {
    /**
     * 当前行号，WgAdapter 绑定时设置
     */
    protected int curPos;

    public interface ItemCallback {
        void callback(int what, int result, Object... objects);
    }

    public ItemBase(Context context) {
        super(context);
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public void setInfo(T info) {
    }
}
