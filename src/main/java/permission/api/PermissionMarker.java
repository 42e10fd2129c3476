/*
 * Declares PermissionMarker, an interface with no members to implement.
 */
package permission.api;

public interface PermissionMarker {
}
