// Stand-in for the maker's lib.frame framework library (small working replacement): debug log that accepts null messages.
package lib.frame.utils;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
