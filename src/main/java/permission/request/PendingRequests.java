package permission.request;

import com.app.common.permission.SupportPermissionFragment;

import n.l.d.q_2;

public class PendingRequests {

    /**
     * Process-wide map. Entries leave only through ExpiringMap.remove, called directly or through
     * its delayed message.
     */
    public static final ExpiringMap<q_2, SupportPermissionFragment> requestMap = new ExpiringMap<q_2, SupportPermissionFragment>();

}
