/*
 * A headless platform fragment that hosts permission requests for one FragmentManager. get finds
 * it by tag, or in FragmentRequestStore while its add is still pending, or else creates and adds
 * it. start runs a request at once when the fragment is added; otherwise the request waits in the
 * list until onCreate. Both result callbacks pass only the request code to
 * PermissionRequest.onHostResult, which finds the matching request and resumes it.
 */
package com.app.common.permission;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import permission.api.ActivityHost;
import permission.request.FragmentRequestStore;

/**
 * The platform-fragment counterpart of SupportPermissionFragment, for hosts that are no
 * FragmentActivity.
 */
public class PermissionFragment extends Fragment implements ActivityHost {

    static final String TAG = "com.app.common.permission.PermissionFragment";

    final List<PermissionRequest> waiting = new ArrayList<PermissionRequest>();

    /**
     * The manager's host fragment; one being added is found in FragmentRequestStore until it is.
     */
    static PermissionFragment get(FragmentManager manager) {
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            // A transaction commit runs later, so findFragmentByTag misses a fragment added
            // moments ago; without this lookup, a second call before the commit runs would add a
            // duplicate host.
            fragment = FragmentRequestStore.fragmentRequestMap.map.get(manager);
        }
        if (fragment == null) {
            fragment = new PermissionFragment();
            FragmentRequestStore.fragmentRequestMap.map.put(manager, fragment);
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            FragmentRequestStore.fragmentRequestMap.handler.obtainMessage(1, manager).sendToTarget();
        }
        return fragment;
    }

    void start(PermissionRequest request) {
        if (isAdded()) {
            request.start(this);
        } else {
            waiting.add(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (PermissionRequest request : waiting) {
            request.start(this);
        }
        // The list is cleared only after the loop, so every waiting request is started exactly
        // once.
        waiting.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the code is passed on; the grant results are not used, because the final state is
        // read again when the request finishes.
        PermissionRequest.onHostResult(this, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionRequest.onHostResult(this, requestCode);
    }
}
