// Stand-in for MPAndroidChart's Entry (JitPack library, not served by a registry): one point (x, y) with an attached object.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    /**
     * This stub stores the object but has no getter, unlike the library's getData.
     */
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
