// Stand-in for the maker's lib.frame framework library (small working replacement): string and list emptiness checks.
package lib.frame.utils;

import java.util.List;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }
}
