/*
 * Holds a mutable Int bit set of permission groups already reported.
 */
package app.permission

class PermissionCounter(var flags: Int)
