// Stand-in for the Tencent cloud object storage (COS) upload (small working replacement): copies the file
// into a local folder and returns its URL.
package com.libtxim.utils.txcos;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CosUploader {

    /**
     * Copies localFile to bucketPath (folder + file name) under the system property "cos.dir" if set,
     * else files/cos of the app. Blocks; returns "file://" + the copy's absolute path, or null when sign
     * is empty, the file is missing or copying fails.
     */
    public static String upload(Context ctx, String bucketPath, String localFile, String sign) {
        File src = new File(localFile);
        if (TextUtils.isEmpty(sign) || !src.isFile()) {
            return null;
        }
        String root = System.getProperty("cos.dir");
        File dest = new File(root != null ? new File(root) : new File(ctx.getFilesDir(), "cos"), bucketPath);
        dest.getParentFile().mkdirs();
        try {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return null;
        }
        return "file://" + dest.getAbsolutePath();
    }
}
