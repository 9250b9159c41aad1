// Stand-in for the maker's lib.frame framework library (small working replacement): fragment base that keeps the objects handed to it.
package lib.frame.base;

import android.support.v4.app.Fragment;

public class BaseFrameFragment extends Fragment {
    protected Object[] mObjects = new Object[0];

    public BaseFrameFragment setObject(Object... objects) {
        mObjects = objects;
        return this;
    }
}
