// Stand-in for MPAndroidChart's Description (JitPack library, not served by a registry): the chart's description text switch.
package com.github.mikephil.charting.components;

/**
 * This stub holds no text; the library's Description starts with a default label.
 */
public class Description extends ComponentBase {
}
