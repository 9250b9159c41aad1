/*
 * Callback pair that a permission request uses to report either the granted permissions or the
 * denied ones.
 */
package com.gallania.hot.permission;

import android.support.annotation.NonNull;

/**
 * 权限申请结果
 */
public interface PermissionListener {
    void permissionGranted(@NonNull String[] permissions);

    void permissionDenied(@NonNull String[] permissions);
}
