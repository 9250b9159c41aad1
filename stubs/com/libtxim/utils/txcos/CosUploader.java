// Stand-in for the Tencent cloud object storage (COS) upload (small working replacement): copies the file
// into a local folder and returns its URL.
package com.libtxim.utils.txcos;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosUploader {

    /**
     * Uploads localFile to bucketPath (folder + file name) with the upload signature sign. The storage
     * folder is the system property "cos.dir" if set, else files/cos of the app. Blocks; returns
     * "file://" + the stored file's absolute path, or null when sign is empty, the file is missing or
     * copying fails.
     */
    public static String upload(Context ctx, String bucketPath, String localFile, String sign) {
        if (TextUtils.isEmpty(sign) || TextUtils.isEmpty(bucketPath) || TextUtils.isEmpty(localFile)) {
            return null;
        }
        File src = new File(localFile);
        if (!src.isFile()) {
            return null;
        }
        String root = System.getProperty("cos.dir");
        File dest = new File(root != null ? new File(root) : new File(ctx.getFilesDir(), "cos"), bucketPath);
        File dir = dest.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            dest.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
        return "file://" + dest.getAbsolutePath();
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
