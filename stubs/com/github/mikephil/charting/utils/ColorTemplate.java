// Stand-in for MPAndroidChart's ColorTemplate (JitPack library, not served by a registry): the chart colours the app uses.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /** Holo blue (#33B5E5). */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
