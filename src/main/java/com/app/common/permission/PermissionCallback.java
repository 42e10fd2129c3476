/*
 * Declares the two result hooks a permission request reports to. onComplete has an empty default,
 * so implementers may leave it out.
 */
package com.app.common.permission;

import java.util.List;

/**
 * Result of a permission request. onComplete gets 1 when all are granted, 2 when some are denied,
 * 5 when the request timed out before its host could start it.
 */
public interface PermissionCallback {

    void onGranted(int requestCode, List<String> granted, boolean allGranted);

    void onDenied(int requestCode, List<String> denied, List<String> permanentlyDenied);

    default void onComplete(int code) {
    }
}
