/*
 * One process-wide ExpiringMap pairing each framework FragmentManager with its PermissionFragment.
 */
package permission.request;

import android.app.FragmentManager;

import com.app.common.permission.PermissionFragment;

public class FragmentRequestStore {

    public static final ExpiringMap<FragmentManager, PermissionFragment> fragmentRequestMap = new ExpiringMap<FragmentManager, PermissionFragment>();

}
