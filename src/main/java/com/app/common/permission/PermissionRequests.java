/*
 * Keeps two static registries, the special settings pages and the flags processors, which init
 * fills once and PermissionRequest reads. with starts a builder without a fragment, so the host is
 * chosen from the activity alone. pageFor returns the first registered page that claims a
 * permission, so registration order decides between pages that claim the same one.
 */
package com.app.common.permission;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import permission.api.FlagsProcessor;
import permission.api.SpecialPermission;
import permission.flags.FlagsAdjuster;
import permission.request.LocationSettingsPage;
import permission.settings.NotificationListenerSettings;
import permission.settings.NotificationPolicySettings;
import permission.settings.WriteSettingsPage;

/**
 * Entry of the permission requests: registers the plug-ins of package permission once and makes
 * the request builders.
 */
public final class PermissionRequests {

    static final List<SpecialPermission> specialPages = new ArrayList<SpecialPermission>();

    static final List<FlagsProcessor> flagsProcessors = new ArrayList<FlagsProcessor>();

    public static synchronized void init() {
        // A non-empty page list marks init as done, and synchronized keeps two concurrent first
        // calls from filling the lists twice.
        if (!specialPages.isEmpty()) {
            return;
        }
        specialPages.add(new LocationSettingsPage());
        specialPages.add(new NotificationListenerSettings());
        specialPages.add(new NotificationPolicySettings());
        specialPages.add(new WriteSettingsPage());
        flagsProcessors.add(new FlagsAdjuster());
    }

    public static PermissionRequest.Builder with(Activity activity) {
        return new PermissionRequest.Builder(activity, null);
    }

    /**
     * The settings page that grants this permission, or null for a runtime permission.
     */
    static SpecialPermission pageFor(Context context, String permission) {
        for (SpecialPermission page : specialPages) {
            if (page.isSpecialPermission(context, permission)) {
                return page;
            }
        }
        return null;
    }
}
