/*
 * Holds the mutable state of one app row, shared by the loader, adapter and comparator.
 */
package app.notify.util;

public class AppInfo {
    public String packageName;
    public String label;
    public boolean system;
    public boolean checked;
    public boolean notifyEnabled;
    public String group;
}
