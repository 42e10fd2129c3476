/*
 * Gives tests control of per-app received bytes: getUidRxBytes answers from the static map, and
 * returns 0 for any uid never put there.
 */
package com.lorvatec.booster.free.ui.result;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.HashMap;
import java.util.Map;

/** Robolectric's traffic counters, with per-app received bytes that a test sets (Robolectric has none). */
@Implements(TrafficStats.class)
public class ShadowUidTrafficStats extends ShadowTrafficStats {
    /**
     * Static, so entries outlive a test unless that test removes them.
     */
    public static final Map<Integer, Long> rxBytes = new HashMap<>();

    @Implementation
    protected static long getUidRxBytes(int uid) {
        return rxBytes.getOrDefault(uid, 0L);
    }
}
