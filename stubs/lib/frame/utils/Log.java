// Stand-in for the maker's lib.frame framework library (small working replacement): debug log.
package lib.frame.utils;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
