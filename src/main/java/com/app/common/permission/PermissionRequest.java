/*
 * Drives one permission request through a host fragment. request runs mode through the flags
 * processors, puts permissions that have a settings page into specials, and finishes at once if
 * everything is already granted. Otherwise it queues itself with a timeout and hands itself to a
 * host. The host calls start, and every later result reaches onHostResult, which finds the request
 * by code and calls next. next asks the missing runtime permissions once, then walks specials one
 * page at a time, and ends in finish.
 */
package com.app.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.common.permission.impl.special.SpecialPermissionChecker;

import java.util.ArrayList;
import java.util.List;

import permission.api.ActivityHost;
import permission.api.FlagsProcessor;
import permission.api.PermissionCompat;
import permission.request.PermissionDispatcher;
import permission.request.RequestTimeoutHandler;

/**
 * One permission request. Its host fragment asks the runtime permissions first, then opens the
 * settings page of each special one in turn; when all came back the callback gets the state read
 * then (PermissionDispatcher).
 */
public class PermissionRequest extends RequestOptions {

    /**
     * A request whose host fragment has not started it within this time gets onComplete(5).
     */
    public static final long TIMEOUT_MS = 10000;

    /**
     * Maps live request codes to their requests. register adds an entry and onHostResult removes
     * it, so each code resumes its request at most once.
     */
    static final SparseArray<PermissionRequest> running = new SparseArray<PermissionRequest>();

    /**
     * Last code handed out; register cycles it through 1 to 65535.
     */
    static int lastCode;

    public final Activity activity;

    public final Fragment fragment;

    /**
     * Permissions that a registered settings page grants, kept in request order.
     */
    final List<String> specials = new ArrayList<String>();

    boolean runtimeAsked;

    /**
     * Index of the next special to check. It only grows, so each page is visited at most once per
     * request.
     */
    int specialIndex;

    public static class Builder extends RequestOptions {

        final Activity activity;

        final Fragment fragment;

        /**
         * With a fragment, the host fragment is its child; else the activity's.
         */
        public Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public PermissionRequest build() {
            // Each option is copied by reference, so the request shares the builder's permissions
            // array and callback.
            PermissionRequest request = new PermissionRequest(activity, fragment);
            request.permissions = permissions;
            request.callback = callback;
            request.requestCode = requestCode;
            request.mode = mode;
            request.extra = extra;
            return request;
        }
    }

    PermissionRequest(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void request() {
        PermissionRequests.init();
        // Each processor receives the mode left by the one before it.
        for (FlagsProcessor processor : PermissionRequests.flagsProcessors) {
            mode = processor.adjustFlags(activity, permissions, mode);
        }
        boolean granted = true;
        for (String permission : permissions) {
            if (PermissionRequests.pageFor(activity, permission) != null) {
                specials.add(permission);
            }
            // &= always evaluates its right side, so every permission is checked and specials is
            // filled completely even after one is found missing.
            granted &= SpecialPermissionChecker.isGranted(activity, permission);
        }
        // Nothing to ask: the result is given at once.
        if (granted) {
            finish();
            return;
        }
        RequestTimeoutHandler timeouts = RequestTimeoutHandler.INSTANCE;
        // The request is queued with a delayed message 2 carrying it before any host is found.
        // start removes both, and it only proceeds while the request is still queued.
        timeouts.pendingQueue.add(this);
        timeouts.handler.sendMessageDelayed(timeouts.handler.obtainMessage(2, this), TIMEOUT_MS);
        // A fragment caller gets a host in its child manager, a FragmentActivity an androidx host,
        // and any other activity the platform host.
        if (fragment != null) {
            SupportPermissionFragment.get(fragment.getChildFragmentManager()).start(this);
        } else if (activity instanceof FragmentActivity) {
            SupportPermissionFragment.get(((FragmentActivity) activity).getSupportFragmentManager()).start(this);
        } else {
            PermissionFragment.get(activity.getFragmentManager()).start(this);
        }
    }

    /**
     * Called by the host fragment once it is created. A request that timed out is not started.
     */
    void start(ActivityHost host) {
        RequestTimeoutHandler timeouts = RequestTimeoutHandler.INSTANCE;
        // remove returns false when the request is no longer queued; then nothing runs and no
        // timeout message is touched.
        if (timeouts.pendingQueue.remove(this)) {
            timeouts.handler.removeMessages(2, this);
            next(host);
        }
    }

    /**
     * Asks what is still missing (the runtime permissions once, then each special page), else
     * reports.
     */
    void next(ActivityHost host) {
        Activity context = host.getActivity();
        // The flag is set before asking, so the call that follows the permission result goes
        // straight to the specials.
        if (!runtimeAsked) {
            runtimeAsked = true;
            ArrayList<String> missing = new ArrayList<String>();
            for (String permission : permissions) {
                // Specials are left out here because their settings pages grant them, not the
                // runtime dialog.
                if (!specials.contains(permission) && PermissionCompat.CompatHolder.checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                String[] asked = missing.toArray(new String[0]);
                if (host instanceof SupportPermissionFragment) {
                    ((SupportPermissionFragment) host).requestPermissions(asked, register());
                } else {
                    ((PermissionFragment) host).requestPermissions(asked, register());
                }
                // Waits for onRequestPermissionsResult. When nothing was missing, control falls
                // through to the specials instead.
                return;
            }
        }
        while (specialIndex < specials.size()) {
            // Post-increment moves past this page before it opens, so its result resumes with the
            // next one.
            String permission = specials.get(specialIndex++);
            // Grant state is read again here, so access granted in the meantime skips its page.
            if (SpecialPermissionChecker.isGranted(context, permission)) {
                continue;
            }
            // The code is registered before the page opens, so the page's result finds this
            // request in running.
            int code = register();
            try {
                PermissionRequests.pageFor(context, permission).requestPermission(host, this, code);
                return;
            } catch (Throwable e) {
                // No settings page to open: the permission is reported as it stands.
                running.remove(code);
            }
        }
        // Reached once every special was granted, skipped, or had no page that would open.
        finish();
    }

    void finish() {
        if (callback != null) {
            // The dispatcher reads the final state itself rather than using the collected results;
            // the boolean tells it whether any special was involved. With no callback, nothing is
            // reported.
            new PermissionDispatcher().dispatchRequest(activity, permissions, !specials.isEmpty(), callback);
        }
    }

    int register() {
        // 0 % 65535 + 1 = 1 and 65535 % 65535 + 1 = 1, so codes run 1, 2, …, 65535 and then wrap
        // back to 1. They never reach 0 and always fit in the 16 bits a fragment request code may
        // use.
        lastCode = lastCode % 0xffff + 1;
        running.put(lastCode, this);
        return lastCode;
    }

    /**
     * The host's onRequestPermissionsResult or onActivityResult: the request goes on.
     */
    static void onHostResult(ActivityHost host, int code) {
        PermissionRequest request = running.get(code);
        if (request != null) {
            // The entry is removed before next runs, so a repeated result with the same code is
            // ignored, while next may register a new code for this request.
            running.remove(code);
            request.next(host);
        }
    }
}
