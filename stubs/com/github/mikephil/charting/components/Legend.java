// Stand-in for MPAndroidChart's Legend (JitPack library, not served by a registry): the chart's legend switch.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
