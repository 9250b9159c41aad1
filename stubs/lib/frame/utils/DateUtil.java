// Stand-in for the maker's lib.frame framework library (small working replacement): current time and date strings.
package lib.frame.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 当前时间（毫秒）
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间，如 20240131235959，可用于文件名
     */
    public static String getCurDateStr() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /**
     * 当前日期，如 20240131，可用于路径
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
