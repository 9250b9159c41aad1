// Stand-in for the maker's lib.frame framework library (small working replacement): system information helpers.
package lib.frame.utils;

import android.content.Context;

public class SysTools {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
