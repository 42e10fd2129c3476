/*
 * The androidx host used by FragmentActivity screens and by child fragment managers. get reuses
 * the fragment tagged TAG, or the instance parked in PendingRequests while its add commit is still
 * pending, and otherwise adds a new one. Requests that reach start before the fragment is added
 * wait in the list and are started together in onCreate, in arrival order. Later requests start
 * immediately.
 */
package com.app.common.permission;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import permission.api.ActivityHost;
import permission.request.PendingRequests;

/**
 * Invisible androidx fragment that asks the permissions and opens the settings pages for its
 * requests, and gets their results back.
 */
public class SupportPermissionFragment extends Fragment implements ActivityHost {

    static final String TAG = "com.app.common.permission.SupportPermissionFragment";

    final List<PermissionRequest> waiting = new ArrayList<PermissionRequest>();

    /**
     * The manager's host fragment; one being added is found in PendingRequests until it is.
     */
    static SupportPermissionFragment get(FragmentManager manager) {
        SupportPermissionFragment fragment = (SupportPermissionFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            // Commits run later, so without this parked instance a second call before the commit
            // ran would add a second host.
            fragment = PendingRequests.requestMap.map.get(manager);
        }
        if (fragment == null) {
            fragment = new SupportPermissionFragment();
            PendingRequests.requestMap.map.put(manager, fragment);
            // commitAllowingStateLoss lets the add go through even after the activity saved its
            // state, where commit would throw.
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            PendingRequests.requestMap.handler.obtainMessage(1, manager).sendToTarget();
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
        // Cleared after the loop, so each waiting request starts exactly once.
        waiting.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the code matters here. The grant results are ignored, because the request reads the
        // state again when it finishes.
        PermissionRequest.onHostResult(this, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionRequest.onHostResult(this, requestCode);
    }
}
