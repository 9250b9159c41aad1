// Stand-in for the maker's lib.frame framework library (small working replacement): local file helpers.
package lib.frame.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 删除文件，路径为空或文件不存在时返回 false
     */
    public static boolean deleteFile(String path) {
        return isFileExists(path) && new File(path).delete();
    }
}
