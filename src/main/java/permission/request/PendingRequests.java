/*
 * One process-wide ExpiringMap pairing each androidx FragmentManager, not the framework one, with
 * its SupportPermissionFragment.
 */
package permission.request;

import com.app.common.permission.SupportPermissionFragment;

import androidx.fragment.app.FragmentManager;

public class PendingRequests {

    public static final ExpiringMap<FragmentManager, SupportPermissionFragment> requestMap = new ExpiringMap<FragmentManager, SupportPermissionFragment>();

}
