// Stand-in for the maker's lib.frame framework library (small working replacement): dialog base with a result callback.
package lib.frame.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class BaseFrameDialog extends Dialog {
    protected Context mContext;
    protected DlgCallback mCallback;

    public interface DlgCallback {
        void callback(int result, Object... objects);
    }

    public BaseFrameDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCallback(DlgCallback callback) {
        mCallback = callback;
    }

    /**
     * 关闭对话框；未显示时什么也不做
     */
    public void doDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
