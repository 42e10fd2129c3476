/*
 * Declares two handlers, one taking a list of SpecialPermission pages and one a list of
 * PermissionPriority checkers.
 */
package permission.result;

import permission.api.PermissionPriority;
import permission.api.SpecialPermission;

import java.util.List;

public final class PermissionResultHandler {

    public void handleSpecialRequests(List<SpecialPermission> requests) {
        throw null;
    }

    public void handleOverlayRequests(List<PermissionPriority> requests) {
        throw null;
    }
}
