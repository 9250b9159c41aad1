// Stand-in for the maker's lib.frame framework library (small working replacement): screen size and view sizing helpers.
package lib.frame.utils;

import android.view.View;
import android.view.ViewGroup;

public class UIHelper {
    /**
     * 屏幕宽高（px），AppBase.onCreate 里设置
     */
    public static int scrW, scrH;

    /**
     * Gives the view the size w x h (px), creating LayoutParams when it has none yet.
     */
    public static void setView(View view, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(w, h);
        } else {
            lp.width = w;
            lp.height = h;
        }
        view.setLayoutParams(lp);
    }
}
