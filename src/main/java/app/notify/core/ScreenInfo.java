/*
 * A static slot for the display size, null until something assigns it.
 */
package app.notify.core;

import android.graphics.Point;

/**
 * The display size, read once by the summary notification.
 */
public class ScreenInfo {
    public static Point screenSize;
}
