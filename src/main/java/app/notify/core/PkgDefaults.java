/*
 * Matched by exact package name; the reference is final, but the HashSet behind it remains
 * editable.
 */
package app.notify.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Packages whose notifications are neither kept nor removed until the user selects them.
 */
public class PkgDefaults {
    public static final Set<String> excludedPkgs = new HashSet<>(Arrays.asList(
            "android", "com.android.systemui", "com.android.phone", "com.android.server.telecom"));
}
