package com.app.common.permission.impl;

import permission.api.PermissionCompat;

/**
 * The PermissionCompat instance; the checks themselves are PermissionCompat.CompatHolder's.
 */
public class DefaultPermissionCompat implements PermissionCompat {
}
