package app.ui.style;

import android.graphics.Color;

public class ColorPalette {
    /**
     * Unread rows use these: title and time, description, card background.
     */
    public static final int colorDark = Color.parseColor("#333333");
    public static final int colorGray = Color.parseColor("#999999");
    public static final int colorWhite = Color.parseColor("#FFFFFF");

    /**
     * Read rows use these: title and time, description, card background.
     */
    public static final int colorMuted = Color.parseColor("#888888");
    public static final int colorLight = Color.parseColor("#AAAAAA");
    public static final int colorDivider = Color.parseColor("#EEEEEE");


    // #E1FBFB - 淡青色
    static {
        Color.parseColor("#E1FBFB");
    }
}
