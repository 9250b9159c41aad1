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
     * Gives the view the size w x h (px).
     */
    public static void setView(View view, int w, int h) {
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(w, h));
    }
}
