/*
 * Plain public fields shared by the builder and the request. permissions defaults to an empty
 * array, which a request treats as already granted.
 */
package com.app.common.permission;

/**
 * What a request asks for; set through PermissionRequest.Builder and handed to the settings pages.
 */
public class RequestOptions {

    public String[] permissions = new String[0];

    public PermissionCallback callback;

    public int requestCode;

    /**
     * Request flags, adjusted by the FlagsProcessor plug-ins and passed to the overlay checks.
     */
    public int mode;

    public int extra;
}
